/*
 * Finds a view by id beneath a root by asking each direct child, in index order, to look the id up
 * and returning the first hit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {

    private ViewFinder() {
    }

    // Searches the direct children of the given view (and their subtrees) for the id.
    @Nullable
    public static <T extends View> T findViewByIdRecursive(View root, @IdRes int id) {
        // A root that is a plain View has no children, so null comes back even if its own id
        // matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }

        ViewGroup container = (ViewGroup) root;
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            // The cast is unchecked, so a wrong T only fails with ClassCastException where the
            // caller uses the result.
            @SuppressWarnings("unchecked")
            T v = (T) child.findViewById(id);
            if (v != null) {
                return v;
            }
        }

        return null;
    }
}
