/*
 * Wraps the shelf layout's LinearLayout root, its RecyclerView and its title view in typed fields.
 * Both inflate overloads end in bind, which finds the two children in order and throws on the
 * first that is absent.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class ShelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleView;

    private ShelfBinding(@NonNull final LinearLayout layout, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView titleView) {
        this.rootLayout = layout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShelfBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent only supplies layout params here; the root is added by hand below, so
        // attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ShelfBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShelfBinding bind(@NonNull final View root) {
        // The field recyclerView is read from R.id.shelfRecyclerView. Because id tracks the last
        // lookup, a missing titleView yields a message naming R.id.titleView.
        int id = R.id.shelfRecyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.titleView;
            final AppCompatTextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
                // Throws ClassCastException if root is not a LinearLayout, even when both children
                // are present.
                return new ShelfBinding((LinearLayout) root, recyclerView, titleView);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
