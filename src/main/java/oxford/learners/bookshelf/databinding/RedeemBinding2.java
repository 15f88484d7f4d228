/*
 * Binds the redeem layout, a FrameLayout root with a title, an input field and two buttons, to
 * RedeemBinding, and accepts a RedeemViewModel through setVariable or setViewModel. mapBindings
 * fills a five-slot array, with the root in slot 0 and the IDs in sViewsWithIds in slots 1 to 4.
 * The private constructor passes those slots on in RedeemBinding's parameter order. There are no
 * binding expressions, so executeBindings only clears the dirty flags.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.redeem.viewmodel.RedeemViewModel;

import oxford.learners.bookshelf.R;

public class RedeemBinding2 extends RedeemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.redeem_top_button, 2);
        sViewsWithIds.put(R.id.redeem_input, 3);
        sViewsWithIds.put(R.id.redeem_bottom_button, 4);
    }


    public RedeemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RedeemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot order: slot 3, the redeem_input field, is the second
        // view argument, and the top and bottom buttons come from slots 2 and 4.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation sets bit 0x2 rather than 0x1. hasPendingBindings only tests for any
            // nonzero value, so either bit reports pending work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (3 == variableId) {
            setViewModel((RedeemViewModel) variable);
        } else {
            // Any other variable ID returns false, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public void setViewModel(@Nullable com.taldaro.olb.redeem.viewmodel.RedeemViewModel ViewModel) {
        // Stores the model in the inherited mViewModel field.
        this.mViewModel = ViewModel;
    }

}
