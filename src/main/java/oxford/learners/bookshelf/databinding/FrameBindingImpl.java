/*
 * Backs ContentFrameBinding for a layout with two frames and no binding variables, so its binding
 * work reduces to a dirty flag. The constructor maps the view tree into two slots, registers
 * itself on the root and marks itself dirty; executeBindings then just clears the flag.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class FrameBindingImpl extends ContentFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    public FrameBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 2 slots from the view tree, and sViewsWithIds supplies slot 1 through
        // R.id.rightFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FrameBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FrameLayout) bindings[1]);
        this.leftFrame.setTag(null);

        // Attaches this binding to the root view, so a later lookup of the root's binding returns
        // this object.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions there is nothing to write to the views, so a pass
            // only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0x0;
        }
    }

    static {
        sViewsWithIds.put(R.id.rightFrame, 1);
    }
}
