/*
 * Built from a root view that the data binding framework inflated. mapBindings collects the six
 * views that have ids into an array, the constructor copies them into typed fields, and the root's
 * tag is swapped for the binding. Every binding hook is a no-op that returns false.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import oxford.learners.bookshelf.R;

/** Data binding for ces_content_popup: the views ContentPopup reads; the layout has no variables. */
public class CesContentPopupBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; these six use slots 1 to 6,
   * leaving slot 0 to none of them.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.header, 1);
    viewsWithIds.put(R.id.slider, 2);
    viewsWithIds.put(R.id.indicators, 3);
    viewsWithIds.put(R.id.closeButton, 4);
    viewsWithIds.put(R.id.nextButton, 5);
    viewsWithIds.put(R.id.previousButton, 6);
  }

  @NonNull public final TextView header;
  @NonNull public final ViewPager slider;
  @NonNull public final RadioGroup indicators;
  @NonNull public final ImageButton closeButton;
  @NonNull public final ImageButton nextButton;
  @NonNull public final ImageButton previousButton;

  public CesContentPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for seven slots, one more than the highest index put in viewsWithIds, with
    // no include layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
  }

  private CesContentPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields are tracked.
    super(bindingComponent, root, 0);
    header = (TextView) bindings[1];
    slider = (ViewPager) bindings[2];
    indicators = (RadioGroup) bindings[3];
    closeButton = (ImageButton) bindings[4];
    nextButton = (ImageButton) bindings[5];
    previousButton = (ImageButton) bindings[6];
    // The layout tag has done its job once the mapper matched it; clearing it before setRootTag
    // lets the root hold the binding instead.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
