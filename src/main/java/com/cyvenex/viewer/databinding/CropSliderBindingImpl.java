/*
 * Finds the cropSlider layout's views, hands them to CropSliderBinding, and keeps a dirty flag
 * that records whether a rebind is due. The constructor maps the view tree into a four-slot array,
 * stores the slots, tags the root and calls invalidateAll. No variables or observed fields are
 * bound here, so executeBindings only clears the flag.
 */
package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;

public class CropSliderBindingImpl extends CropSliderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and the three
        // ids fill slots 1 to 3, which is why mapBindings is asked for 4.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.slider, 1);
        VIEWS_WITH_IDS.put(R.id.secondButton, 2);
        VIEWS_WITH_IDS.put(R.id.firstButton, 3);
    }
    
    // views
    @NonNull
    private final FrameLayout rootFrame;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public CropSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private CropSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // previousButton gets slot 3 (the firstButton id) and nextButton gets slot 2 (the
        // secondButton id). The zero means this binding observes no local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.taldaro.viewer.focus.CropSlider) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
