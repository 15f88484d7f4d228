/*
 * Concrete binding for certificate_item. Its constructor maps the inflated tree into a nine-slot
 * array, hands eight views to the parent's fields, tags the root and marks the binding dirty.
 * setVariable routes the certificate id to setCertificate, which stores the model. executeBindings
 * only clears the dirty flags, so no view is updated from the model in this class.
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

public class CertificateItemBindingImpl extends CertificateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Assigns slots 1 to 8 of the mapped array to these ids; slot 0 holds the root.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.first_button, 2);
    sViewsWithIds.put(R.id.second_button, 3);
    sViewsWithIds.put(R.id.third_button, 4);
    sViewsWithIds.put(R.id.fourth_button, 5);
    sViewsWithIds.put(R.id.subtitle_text, 6);
    sViewsWithIds.put(R.id.fourth_icon, 7);
    sViewsWithIds.put(R.id.second_icon, 8);
  }

  // views
  @NonNull
  private final LinearLayout bodyLayout;

  /**
   * This is -1 until the constructor's invalidateAll sets it to 0x2. Any nonzero value makes
   * hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public CertificateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 9 slots: the root plus the eight registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CertificateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        );
    this.bodyLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag after mapping, and setRootTag then attaches this binding to the
    // root view.
    this.bodyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the id of the certificate variable
    if (3 == variableId) {
      // A value of another type throws ClassCastException here, while null is passed through and
      // stored.
      setCertificate((com.taldaro.olb.certificate.CertificateViewModel) variable);
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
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
      // Clearing the flags ends the pass without writing any view, so hasPendingBindings returns
      // false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // setters
  @Override
  public void setCertificate(
      @Nullable com.taldaro.olb.certificate.CertificateViewModel Certificate) {
    // Only the reference is stored; no flag is set and no rebind is requested here.
    this.certificate = Certificate;
  }
}
