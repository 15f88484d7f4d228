/*
 * Binds the views of the card layout to typed fields, either by inflating that layout or by
 * looking the views up under an existing root. Both inflate overloads end in bind. bind checks the
 * five child views in a fixed order and fails on the first one that is absent; otherwise it wraps
 * them together with the root, cast to FrameLayout. An instance only holds references and sets no
 * text or images itself.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class CardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final AppCompatTextView secondaryLabel;
    @NonNull
    public final AppCompatTextView tertiaryLabel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView badgeLabel;

    private CardBinding(@NonNull final FrameLayout layout, @NonNull final AppCompatTextView primaryLabel, @NonNull final AppCompatTextView secondaryLabel, @NonNull final AppCompatTextView tertiaryLabel, @NonNull final ImageView iconView, @NonNull final AppCompatTextView badgeLabel) {
        this.rootLayout = layout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.iconView = iconView;
        this.badgeLabel = badgeLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params
        // without adding the view. Adding happens below only when asked, so parent must be
        // non-null whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CardBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding bind(@NonNull final View root) {
        // id always holds the identifier looked up last. If, for example, primaryLabel and
        // secondaryLabel are found but tertiaryLabel is not, the exception below names
        // R.id.tertiaryLabel.
        int id = R.id.primaryLabel;
        final AppCompatTextView primaryLabel = ViewBindings.findChildViewById(root, id);
        if (primaryLabel != null) {
            id = R.id.secondaryLabel;
            final AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(root, id);
            if (secondaryLabel != null) {
                id = R.id.tertiaryLabel;
                final AppCompatTextView tertiaryLabel = ViewBindings.findChildViewById(root, id);
                if (tertiaryLabel != null) {
                    id = R.id.iconView;
                    final ImageView iconView = ViewBindings.findChildViewById(root, id);
                    if (iconView != null) {
                        id = R.id.badgeLabel;
                        final AppCompatTextView badgeLabel = ViewBindings.findChildViewById(root, id);
                        if (badgeLabel != null) {
                            // root must itself be a FrameLayout, otherwise this cast throws
                            // ClassCastException even when all five children exist.
                            return new CardBinding((FrameLayout) root, primaryLabel, secondaryLabel, tertiaryLabel, iconView, badgeLabel);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
