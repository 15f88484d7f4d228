/*
 * Concrete binding for the bookshelf header. The table assigns slots 1 to 3 to the toggle, the
 * search field and the clear button, and mapBindings fills them from the tree with the root in
 * slot 0. The private constructor passes the three views to SearchBarBinding2. Beyond that it
 * keeps only a dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

/**
 * Data binding for fragment_bookshelf_header: three views with ids and no variables.
 */
public class SearchBarBinding2Impl extends SearchBarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_type_button, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.search_clear, 3);
    }

    @NonNull
    private final View mboundView0;

    public SearchBarBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private long mDirtyFlags = -1;
}
