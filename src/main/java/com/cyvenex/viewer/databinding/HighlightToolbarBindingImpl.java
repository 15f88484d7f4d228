/*
 * Concrete binding for highlight_toolbar that collects 16 views into an array in one mapBindings
 * pass. The private constructor casts them into the parent's positional parameters, and slot 0,
 * the root, becomes the DrawingPopup. After that it clears the popup's plain tag, stores itself on
 * the root and marks itself pending. No data flows through it: executeBindings only resets the
 * dirty mask that invalidateAll raised, so hasPendingBindings turns false after the first rebind.
 */
package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.view.DrawingPopup;

public class HighlightToolbarBindingImpl extends HighlightToolbarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so the binding reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    // View id -> index in the mapped bindings array
    static {
        // Slot 0 is absent because it is the root. Slots 1 to 15 each appear exactly once, which
        // matches the count 16 below.
        sViewsWithIds.put(R.id.primary_layout, 1);
        sViewsWithIds.put(R.id.secondary_layout, 2);
        sViewsWithIds.put(R.id.toolbar_fourth_button, 3);
        sViewsWithIds.put(R.id.toolbar_second_button, 4);
        sViewsWithIds.put(R.id.toolbar_third_button, 5);
        sViewsWithIds.put(R.id.toolbar_fifth_button, 6);
        sViewsWithIds.put(R.id.toolbar_first_button, 7);
        sViewsWithIds.put(R.id.highlight_fourth_button, 8);
        sViewsWithIds.put(R.id.highlight_fifth_button, 9);
        sViewsWithIds.put(R.id.highlight_sixth_button, 10);
        sViewsWithIds.put(R.id.highlight_third_button, 11);
        sViewsWithIds.put(R.id.highlight_second_button, 12);
        sViewsWithIds.put(R.id.highlight_first_button, 13);
        sViewsWithIds.put(R.id.toolbar_frame, 14);
        sViewsWithIds.put(R.id.toolbar_image, 15);
    }

    public HighlightToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        16,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private HighlightToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots are reordered into field order. Highlight buttons first to sixth come from slots
        // 13, 12, 11, 8, 9 and 10. Toolbar buttons first to fifth, from slots 7, 4, 5, 3 and 6,
        // become seventhButton to eleventhButton. A wrong slot here fails its cast or wires the
        // wrong widget.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) (objects[1]),
                (FrameLayout) (objects[14]),
                (LinearLayout) (objects[2]),
                (ImageButton) (objects[13]),
                (ImageButton) (objects[12]),
                (ImageButton) (objects[11]),
                (ImageButton) (objects[8]),
                (ImageButton) (objects[9]),
                (ImageButton) (objects[10]),
                (ImageView) (objects[15]),
                (ImageButton) (objects[7]),
                (ImageButton) (objects[4]),
                (ImageButton) (objects[5]),
                (ImageButton) (objects[3]),
                (ImageButton) (objects[6]),
                (DrawingPopup) (objects[0])
        );

        // popup is the root and was found through its tag during mapBindings. Its plain tag is
        // cleared, while setRootTag keeps the binding under its own key.
        popup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the 0 passed as _localFieldCount.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the entire rebind, since no view depends on a variable.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
