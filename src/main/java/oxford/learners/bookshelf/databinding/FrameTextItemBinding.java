/*
 * Wraps the frame_text_item layout, a FrameLayout root holding one AppCompatTextView under the
 * platform id android.R.id.text1. Both inflate paths end in bind, which throws if that child is
 * absent, so text is always set once an instance exists.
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

public final class FrameTextItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView text;

    private FrameTextItemBinding(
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
    public static FrameTextItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without parent layout params.
        return inflateWithGroup(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static FrameTextItemBinding inflateWithGroup(
            @androidx.annotation.NonNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup parent,
            final boolean group) {
        // attachToRoot stays false so the returned view is the inflated root rather than parent;
        // attaching, if requested, happens on the next line and needs a non-null parent.
        final View view = inflater.inflate(R.layout.frame_text_item, parent, false);
        if (group) parent.addView(view);
        return bind(view);
    }
    
    @androidx.annotation.NonNull
    public static FrameTextItemBinding bind(@androidx.annotation.NonNull final View view) {
        // Looks below the root for the platform id text1, not an app-defined id; a root that is
        // not a FrameLayout makes the cast on the next branch fail.
        int id = android.R.id.text1;
        final AppCompatTextView tv = ViewBindings
                .findChildViewById(view, id);
        if (tv != null)
            return new FrameTextItemBinding((FrameLayout) view, tv);
        // Only reached when text1 is missing; the message carries its full resource name.
        final String message = view
                .getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(message));
    }

}
