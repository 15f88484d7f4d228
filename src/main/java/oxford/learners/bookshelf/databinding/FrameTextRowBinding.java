/*
 * Gives typed access to the single text view of the frame_text_row layout, found under the
 * platform id android.R.id.text1 inside a FrameLayout root. inflate and inflateWithGroup both
 * inflate the layout and hand its root to bind, which throws when the text view is missing rather
 * than returning a partial binding.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oxford.learners.bookshelf.R;

public final class FrameTextRowBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView text;

    private FrameTextRowBinding(
            @androidx.annotation.NonNull final FrameLayout layout,
            @androidx.annotation.NonNull final AppCompatTextView view) {
        rootLayout = layout;
        text = view;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
    
    @androidx.annotation.NonNull
    public static FrameTextRowBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and gets no parent layout params.
        return inflateWithGroup(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static FrameTextRowBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group) {
        // With attachToRoot false inflate returns the row's own root, which is what bind needs;
        // any attaching is left to the next line, and a true group with a null parent throws.
        final View view = inflater.inflate(R.layout.frame_text_row, parent, false);
        if (group) parent.addView(view);
        return bind(view);
    }
    
    @androidx.annotation.NonNull
    public static FrameTextRowBinding bind(@androidx.annotation.NonNull final View view) {
        // The id is the platform's text1 rather than an app id; a root of a type other than
        // FrameLayout fails the cast when constructing.
        int id = android.R.id.text1;
        final AppCompatTextView tv = ViewBindings
                .findChildViewById(view, id);
        if (tv != null)
            return new FrameTextRowBinding((FrameLayout) view, tv);
        // Reached only if text1 is absent; its resource name goes into the exception message.
        final String message = view
                .getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(message));
    }

}
