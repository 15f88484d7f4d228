/*
 * Implements RecyclerBinding for a layout with a LinearLayout and the RecyclerView and no
 * variables or expressions, so rebinding only clears a dirty flag. The constructor maps the views
 * into two slots, keeps the LinearLayout in a private field, registers on the root and marks
 * itself dirty.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oxford.learners.bookshelf.R;

public class RecyclerBindingImpl extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout container;

    /**
     * -1 sets every bit, keeping hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public RecyclerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Of the 2 slots, slot 1 is located by R.id.recyclerView through sViewsWithIds, and slot 0
        // becomes container below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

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
            // Any pending bits are replaced by 0x1, which is enough to report pending work and
            // schedule a pass.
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
            mDirtyFlags = 0x0;
        }
    }

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
}
