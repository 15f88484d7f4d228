/*
 * Concrete binding for bookshelf_header, with a FrameLayout root. The constructor finds the four
 * child views in one pass over the view tree and hands them to the abstract parent. The layout has
 * no variables and no observed fields, so the dirty flag only records that a rebind was requested.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public class BookshelfHeaderBindingImpl extends BookshelfHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        // The numbers are slots in the array that mapBindings fills; slot 0 is the root, so the
        // four ids take slots 1 to 4.
        indexByViewId.put(oxford.learners.bookshelf.R.id.header_icon, 1);
        indexByViewId.put(oxford.learners.bookshelf.R.id.header_third_text, 2);
        indexByViewId.put(oxford.learners.bookshelf.R.id.header_first_text, 3);
        indexByViewId.put(oxford.learners.bookshelf.R.id.header_second_text, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public BookshelfHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, indexByViewId));
    }
    private BookshelfHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order: slot 3 goes to firstText, 4 to
        // secondText, 1 to icon and 2 to thirdText.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used on the root, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to views, so the only work is clearing the flag.
            dirtyFlags = 0;
        }
    }
}
