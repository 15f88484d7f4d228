/*
 * Builds typed references to the menu's views from an inflated tree and passes them to the
 * ContainerMenuBinding base class. The static table gives each view id its own slot, and
 * mapBindings walks the tree once to fill an array of slots. The private constructor then casts
 * each slot to the type the base class expects. Nothing here tracks changes, so the binding-cycle
 * methods report no work and do nothing.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.taldaro.olb.ContainerMenuDrawer;

import oxford.learners.bookshelf.R;

/** Data binding for container_menus: the drawer is the root; the layout has no variables. */
public class ContainerMenuBindingImpl extends ContainerMenuBinding {
  /**
   * Id to slot: menu_help is slot 6, so bindings[6] is the view cast to AppCompatButton below. A
   * slot and its cast must agree, or construction throws ClassCastException.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.menu_class_link, 1);
    viewsWithIds.put(R.id.menu_bookshelf, 2);
    viewsWithIds.put(R.id.menu_bookshop, 3);
    viewsWithIds.put(R.id.menu_version, 4);
    viewsWithIds.put(R.id.menu_class_link_divider, 5);
    viewsWithIds.put(R.id.menu_help, 6);
    viewsWithIds.put(R.id.menu_redeem, 7);
    viewsWithIds.put(R.id.menu_reading_diary, 8);
    viewsWithIds.put(R.id.menu_certificate, 9);
    viewsWithIds.put(R.id.menu_group, 10);
    viewsWithIds.put(R.id.menu_delete_account, 11);
  }

  public ContainerMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: slot 0 for the root, which has no entry in the table, and slots 1 to 11 for
    // the listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewsWithIds));
  }

  private ContainerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ContainerMenuDrawer) bindings[0], (AppCompatTextView) bindings[1],
        (AppCompatRadioButton) bindings[2], (AppCompatRadioButton) bindings[3], (AppCompatTextView) bindings[4],
        (View) bindings[5], (AppCompatButton) bindings[6], (AppCompatRadioButton) bindings[7],
        (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[9], (RadioGroup) bindings[10],
        (TextView) bindings[11]);
    // Clears the tag mapBindings read from the root; setRootTag then stores this binding on the
    // root so it can be found from the view.
    menuDrawer.setTag(null);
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
