/*
 * Concrete binding for a drawing toolbar layout that resolves 22 view slots in one pass. It casts
 * them to their widget types and passes them to the DrawingToolbarBinding constructor.
 * sViewsWithIds fixes which id lands in which slot, and the private constructor reorders those
 * slots into the parent's argument order. Nothing is bound to data: setVariable stores nothing,
 * onFieldChange reports no change and executeBindings only clears the dirty mask that
 * invalidateAll set.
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
import com.taldaro.viewer.view.DrawingView;

public class DrawingToolBinding extends DrawingToolbarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    // View id -> index in the mapped bindings array
    static {
        // Slot 0 is absent because mapBindings fills it with the root view. Each slot from 1 to 21
        // appears exactly once, which matches the count 22 passed to mapBindings.
        sViewsWithIds.put(R.id.primary_layout, 1);
        sViewsWithIds.put(R.id.secondary_layout, 2);
        sViewsWithIds.put(R.id.toolbar_fourth_button, 3);
        sViewsWithIds.put(R.id.toolbar_second_button, 4);
        sViewsWithIds.put(R.id.toolbar_third_button, 5);
        sViewsWithIds.put(R.id.toolbar_fifth_button, 6);
        sViewsWithIds.put(R.id.toolbar_first_button, 7);
        sViewsWithIds.put(R.id.drawing_tenth_button, 8);
        sViewsWithIds.put(R.id.drawing_first_button, 9);
        sViewsWithIds.put(R.id.drawing_seventh_button, 10);
        sViewsWithIds.put(R.id.drawing_sixth_button, 11);
        sViewsWithIds.put(R.id.drawing_twelfth_button, 12);
        sViewsWithIds.put(R.id.drawing_eleventh_button, 13);
        sViewsWithIds.put(R.id.drawing_fifth_button, 14);
        sViewsWithIds.put(R.id.drawing_third_button, 15);
        sViewsWithIds.put(R.id.drawing_second_button, 16);
        sViewsWithIds.put(R.id.drawing_eighth_button, 17);
        sViewsWithIds.put(R.id.drawing_fourth_button, 18);
        sViewsWithIds.put(R.id.drawing_ninth_button, 19);
        sViewsWithIds.put(R.id.toolbar_frame, 20);
        sViewsWithIds.put(R.id.toolbar_image, 21);
    }

    public DrawingToolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        22,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private DrawingToolBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the parent's order, not slot order. After the two layouts, the frame
        // and the image, the twelve drawing buttons go in first-to-twelfth order:
        // drawing_first_button from slot 9, drawing_second_button from slot 16, and so on. Then
        // come the five toolbar buttons, first to fifth, from slots 7, 4, 5, 3 and 6, and finally
        // the root in slot 0 as a DrawingView.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) (objects[1]),
                (FrameLayout) (objects[20]),
                (LinearLayout) (objects[2]),
                (ImageView) (objects[21]),
                (ImageButton) (objects[9]),
                (ImageButton) (objects[16]),
                (ImageButton) (objects[15]),
                (ImageButton) (objects[18]),
                (ImageButton) (objects[14]),
                (ImageButton) (objects[11]),
                (ImageButton) (objects[10]),
                (ImageButton) (objects[17]),
                (ImageButton) (objects[19]),
                (ImageButton) (objects[8]),
                (ImageButton) (objects[13]),
                (ImageButton) (objects[12]),
                (ImageButton) (objects[7]),
                (ImageButton) (objects[4]),
                (ImageButton) (objects[5]),
                (ImageButton) (objects[3]),
                (ImageButton) (objects[6]),
                (DrawingView) (objects[0])
        );

        // Clears the plain tag of the inherited popup view. setRootTag below stores the binding
        // under a separate key, so the two do not collide.
        popup.setTag(null);

        setRootTag(root);
        // Marks the binding pending and asks the library to schedule executeBindings.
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
            // 1 is enough because hasPendingBindings only tests for nonzero.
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
        // Returning false means no field change ever triggers a rebind, which matches the 0 local
        // fields passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, zeroing the mask is the entire rebind and ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
