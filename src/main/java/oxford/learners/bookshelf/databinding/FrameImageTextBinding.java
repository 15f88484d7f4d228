/*
 * Holds typed references to the title text, image and caption inside the frame_image_text layout,
 * whose root is a FrameLayout. Both inflate methods inflate the layout and pass its root to bind,
 * and bind can also take a view that already exists. bind looks up each child by id in a fixed
 * order and builds the instance only when all three are found; otherwise it throws, so every field
 * of a constructed binding is set.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oxford.learners.bookshelf.R;

public final class FrameImageTextBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView title;

    @androidx.annotation.NonNull
    public final ImageView image;

    @androidx.annotation.NonNull
    public final AppCompatTextView caption;

    private FrameImageTextBinding(
            @androidx.annotation.NonNull final FrameLayout layout,
            @androidx.annotation.NonNull final AppCompatTextView title,
            @androidx.annotation.NonNull final ImageView image,
            @androidx.annotation.NonNull final AppCompatTextView caption) {
        rootLayout = layout;
        this.title = title;
        this.image = image;
        this.caption = caption;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
    
    @androidx.annotation.NonNull
    public static FrameImageTextBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the root is left
        // unattached.
        return inflateWithGroup(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static FrameImageTextBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group) {
        // attachToRoot stays false even when parent is given, because with true inflate would
        // return parent and bind would search the wrong view; attaching is done separately on the
        // next line.
        final View view = inflater.inflate(R.layout.frame_image_text, parent, false);
        // When group is true parent must be non-null, or addView throws NullPointerException.
        if (group) parent.addView(view);
        return bind(view);
    }
    
    @androidx.annotation.NonNull
    public static FrameImageTextBinding bind(@androidx.annotation.NonNull final View view) {
        // id is reassigned before each lookup so that, on failure, it still holds the missing
        // view: if frameImage is absent, the message names frameImage and frameCaption is never
        // searched.
        int id = R.id.frameTitle;
        final AppCompatTextView tvTitle = ViewBindings
                .findChildViewById(view, id);
        if (tvTitle != null) {
            id = R.id.frameImage;
            final ImageView ivImage = ViewBindings
                    .findChildViewById(view, id);
            if (ivImage != null) {
                id = R.id.frameCaption;
                final AppCompatTextView tvCaption = ViewBindings
                        .findChildViewById(view, id);
                if ( tvCaption != null)
                    return new FrameImageTextBinding(
                            (FrameLayout) view, tvTitle, ivImage, tvCaption);
            }
        }
        final String message = view
                .getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(message));
    }

}
