/*
 * Wraps the image_frame layout, a FrameLayout root with one required image view, and exposes that
 * image once bind has found it. inflate inflates the layout, attaches it only when attachToParent
 * is true, and hands the root to bind. bind throws a NullPointerException naming the ID if the
 * image is absent.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    private ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; the root is attached by addView below, not by
        // the inflater.
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {

        int id;
        // With a single required view, leaving this block can only mean frame_image was not found,
        // so the message below always names that ID.
        missingId: {
            id = R.id.frame_image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ImageFrameBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
