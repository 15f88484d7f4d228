/*
 * Finds the retirement layout's three views, hands them to RetirementBinding, and accepts a
 * RetirementViewModel through setVariable or setViewModel. The constructor maps four slots, clears
 * the root's tag, tags the root with this binding and calls invalidateAll. The dirty flag then
 * stays set until executeBindings clears it, which is all that method does.
 */
package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.BR;
import com.cyvenex.viewer.R;
import com.taldaro.retirement.RetirementViewModel;

public class RetirementBindingImpl extends RetirementBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // The ids fill slots 1 to 3 after the root at 0, in the order subtitle, title, button. The
        // constructor passes them on in reverse, as button, title, subtitle.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.subtitleView, 1);
        VIEWS_WITH_IDS.put(R.id.titleView, 2);
        VIEWS_WITH_IDS.put(R.id.button, 3);
    }
    
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public RetirementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private RetirementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only value invalidateAll writes, and any nonzero flag makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Only the viewerViewModel id is accepted. A value of another type fails the cast, and
            // any other id returns false without storing anything.
            if (BR.viewerViewModel == variableId) {
                setViewModel((RetirementViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RetirementViewModel ViewModel) {
        // Only assigns the inherited field that getViewModel returns.
        this.viewModel = ViewModel;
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
