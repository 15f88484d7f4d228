/*
 * Collects the views of the relative_form layout, whose root is a RelativeLayout: a text input,
 * title, subtitle, an icon, a button and a nested RelativeLayout container. Every inflate path
 * ends in bind, which searches below the root for six ids in a fixed order and builds the binding
 * only when all are found. Because the first failed lookup throws at once, a constructed instance
 * has all six fields non-null, and the exception always names the earliest missing view.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oxford.learners.bookshelf.R;

public final class RelativeFormBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatButton button;

    /**
     * A RelativeLayout found under formContainer below the root, held apart from rootLayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitle;

    @androidx.annotation.NonNull
    public final AppCompatEditText input;

    @androidx.annotation.NonNull
    public final AppCompatImageView icon;

    @androidx.annotation.NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order follows the lookup order in bind, not the order in which the fields are
     * declared.
     */
    private RelativeFormBinding(
            @androidx.annotation.NonNull final RelativeLayout layout,
            @androidx.annotation.NonNull final AppCompatEditText input,
            @androidx.annotation.NonNull final AppCompatTextView title,
            @androidx.annotation.NonNull final RelativeLayout container,
            @androidx.annotation.NonNull final AppCompatButton button,
            @androidx.annotation.NonNull final AppCompatTextView subtitle,
            @androidx.annotation.NonNull final AppCompatImageView icon) {
        rootLayout = layout;
        this.input = input;
        this.title = title;
        this.container = container;
        this.button = button;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
    
    @androidx.annotation.NonNull
    public static RelativeFormBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // No parent: the root is returned unattached and without parent layout params.
        return inflateWithGroup(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static RelativeFormBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group) {
        // attachToRoot is false so inflate returns the form's own root; with true it would return
        // parent and bind would search the wrong view.
        final View view = inflater.inflate(R.layout.relative_form, parent, false);
        // parent must be non-null whenever group is true, or addView throws NullPointerException.
        if (group) parent.addView(view);
        return bind(view);
    }
    
    @androidx.annotation.NonNull
    public static RelativeFormBinding bind(@androidx.annotation.NonNull final View view) {
        // Lookups run as input, title, container, button, subtitle, icon, and id is rewritten
        // before each one so it always names the view being searched.
        int id = R.id.formInput;
        final AppCompatEditText input = ViewBindings
                .findChildViewById(view, id);
        if (input != null) {
            id = R.id.formTitle;
            final AppCompatTextView title = ViewBindings
                    .findChildViewById(view, id);
            if (title != null) {
                id = R.id.formContainer;
                final RelativeLayout container = ViewBindings
                        .findChildViewById(view, id);
                if (container != null) {
                    id = R.id.formButton;
                    final AppCompatButton button = ViewBindings
                            .findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.formSubtitle;
                        final AppCompatTextView subtitle = ViewBindings
                                .findChildViewById(view, id);
                        if (subtitle != null) {
                            id = R.id.formIcon;
                            final AppCompatImageView icon = ViewBindings
                                    .findChildViewById(view, id);
                            if (icon != null)
                                return new RelativeFormBinding(
                                        (RelativeLayout) view,
                                        input,
                                        title,
                                        container,
                                        button,
                                        subtitle,
                                        icon);
                        }
                    }
                }
            }
        }
        // Example: if input, title and container are found but formButton is not, id still equals
        // formButton here, so the message reports it and formSubtitle and formIcon are never
        // searched.
        final String message = view
                .getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(message));
    }

}
