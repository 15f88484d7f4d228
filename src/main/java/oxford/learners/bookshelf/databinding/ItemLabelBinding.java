/*
 * Wraps the item layout's four child views in typed fields, reached either by inflating the layout
 * or by binding an existing root. bind looks the children up one at a time and throws on the first
 * absent one. The root is kept as a plain View, so any root type is accepted.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class ItemLabelBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView footerLabel;

    private ItemLabelBinding(@NonNull final View view, @NonNull final AppCompatTextView titleLabel, @NonNull final AppCompatTextView subtitleLabel, @NonNull final AppCompatImageView iconView, @NonNull final AppCompatTextView footerLabel) {
        this.rootView = view;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.iconView = iconView;
        this.footerLabel = footerLabel;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is passed only for layout params; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull final LayoutInflater inflater) {
        // Produces a detached root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelBinding bind(@NonNull final View root) {
        // Two field names differ from their resource ids: iconView comes from R.id.itemIconView
        // and footerLabel from R.id.itemFooterLabel. id is overwritten before each lookup, so a
        // missing subtitleLabel, for example, yields a message naming R.id.subtitleLabel.
        int id = R.id.titleLabel;
        final AppCompatTextView titleLabel = ViewBindings.findChildViewById(root, id);
        if (titleLabel != null) {
            id = R.id.subtitleLabel;
            final AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(root, id);
            if (subtitleLabel != null) {
                id = R.id.itemIconView;
                final AppCompatImageView iconView = ViewBindings.findChildViewById(root, id);
                if (iconView != null) {
                    id = R.id.itemFooterLabel;
                    final AppCompatTextView footerLabel = ViewBindings.findChildViewById(root, id);
                    if (footerLabel != null) {
                        return new ItemLabelBinding(root, titleLabel, subtitleLabel, iconView, footerLabel);
                    }
                }
            }
        }

        // getResourceName turns the last id tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
