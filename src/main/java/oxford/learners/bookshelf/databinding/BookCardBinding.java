/*
 * Binds the book_card layout to typed fields. inflate builds the view tree and then calls bind.
 * bind looks up the three required children by id and throws a NullPointerException naming the
 * first id it cannot find. The result exposes the root ConstraintLayout through getRoot.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import oxford.learners.bookshelf.R;

public final class BookCardBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;

    private BookCardBinding(
            @androidx.annotation.NonNull ConstraintLayout rootLayout,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static BookCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BookCardBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.book_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BookCardBinding bind(@androidx.annotation.NonNull View rootView) {
        // Checks run in field order and stop at the first absent view, so the error names only
        // that one id even if several are missing.
        int id;
        id = R.id.card_title_text;
        AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missingId(rootView, id);
        }

        id = R.id.card_icon_image;
        AppCompatImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            return missingId(rootView, id);
        }

        id = R.id.card_subtitle_text;
        AppCompatTextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            return missingId(rootView, id);
        }

        // The cast assumes the layout root is a ConstraintLayout; binding a view of another type
        // throws ClassCastException here, after all three lookups have succeeded.
        return new BookCardBinding((ConstraintLayout) rootView, titleText, iconImage, subtitleText);
    }

    @androidx.annotation.NonNull
    private static BookCardBinding missingId(View view, int id) {
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
