/*
 * Concrete binding for bookshelf_section. Its constructor maps the inflated tree into an array of
 * views, passes six of them up to the abstract parent's fields, tags the root and marks itself
 * dirty. A single flag word tells the library whether a rebind is pending. executeBindings only
 * clears that word, so no view is written from data here.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class BookshelfSectionBindingImpl extends BookshelfSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is kept for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primary_text, 1);
    sViewsWithIds.put(R.id.left_frame, 2);
    sViewsWithIds.put(R.id.section_icon, 3);
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.right_frame, 5);
    sViewsWithIds.put(R.id.button, 6);
  }

  // views
  @NonNull
  private final LinearLayout bodyLayout;

  /**
   * Starts as all ones, and the constructor's invalidateAll resets it to 0x1. Any nonzero value
   * means a rebind is pending; executeBindings sets it to zero.
   */
  private long mDirtyFlags = -1L;

  public BookshelfSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus the six ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BookshelfSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
    this.bodyLayout = (android.widget.LinearLayout) bindings[0];
    // This clears the marker tag on the root once mapping is done. setRootTag then records this
    // binding on the root, so later lookups for the view return it.
    this.bodyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written only while holding this object's lock, so hasPendingBindings
    // and executeBindings see one consistent value.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
