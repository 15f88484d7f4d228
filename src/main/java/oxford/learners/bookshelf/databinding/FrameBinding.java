/*
 * Wraps the frame layout, whose FrameLayout root has no child views referenced by ID, so the
 * binding holds only the root. inflate inflates the layout, optionally adds it to the parent, and
 * passes the root to bind.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oxford.learners.bookshelf.R;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps attaching separate from inflating, while
        // the root still gets parent's layout parameters when a parent is given.
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {

        // There is no child lookup here that would otherwise fail on a null root, so the root is
        // checked explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FrameBinding((FrameLayout) rootView);
    }
}
