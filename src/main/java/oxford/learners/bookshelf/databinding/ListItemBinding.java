/*
 * Wraps the list_item layout, a RelativeLayout with eleven required children kept as final fields:
 * image views, text views, a button, a frame container and a progress bar. inflate builds the view
 * tree and always finishes in bind. bind searches for every child once, in a fixed order, and
 * refuses to build a binding unless all eleven are present.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView badge;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order matches the call at the end of bind, which follows the lookup order, not the
     * field order. Two text views swapped here would still compile, because they share a type, but
     * the fields would then point at the wrong views.
     */
    private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull AppCompatTextView title, @NonNull ImageView arrow, @NonNull FrameLayout container, @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView label, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView price, @NonNull AppCompatTextView caption, @NonNull AppCompatTextView badge) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.container = container;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.label = label;
        this.progressBar = progressBar;
        this.price = price;
        this.caption = caption;
        this.badge = badge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a container's layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root parent's layout parameters. addView
        // below does the attaching, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in order and stop at the first missing view, and id always holds the ID just
        // searched. A layout lacking both the label and the badge therefore reports only
        // list_item_label, the earlier of the two, and the later lookups never run.
        missingId: {
            id = R.id.list_item_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.list_item_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.list_item_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.list_item_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.list_item_action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.list_item_subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.list_item_label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.list_item_progress_bar;
            // findChildViewById is generic, so the declared variable type sets the cast. A view
            // with this ID but a different class throws ClassCastException on assignment instead
            // of returning null.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.list_item_price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.list_item_caption;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.list_item_badge;
            AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast fails.
            return new ListItemBinding((RelativeLayout) rootView, icon, title, arrow, container, actionButton, subtitle, label, progressBar, price, caption, badge);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows the ID
        // as written in the layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
