/*
 * Binds the menu drawer layout to ContainerMenuBinding without any binding expressions, so views
 * are looked up once in the constructor and a rebind only clears a dirty flag. The public
 * constructor has the data-binding library map the view tree into a twelve-slot array. Slot 0 is
 * the root drawer and slots 1 to 11 are the IDs listed in sViewsWithIds; the private constructor
 * hands those slots to the superclass in its own parameter order.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class MenuDrawerBinding extends ContainerMenuBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array from mapBindings. For example, menu_version goes
     * to slot 10, which the private constructor passes as the second view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor then narrows it to one bit through invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_group, 1);
        sViewsWithIds.put(R.id.menu_bookshelf, 2);
        sViewsWithIds.put(R.id.menu_certificate, 3);
        sViewsWithIds.put(R.id.menu_reading_diary, 4);
        sViewsWithIds.put(R.id.menu_redeem, 5);
        sViewsWithIds.put(R.id.menu_bookshop, 6);
        sViewsWithIds.put(R.id.menu_class_link, 7);
        sViewsWithIds.put(R.id.menu_class_link_divider, 8);
        sViewsWithIds.put(R.id.menu_help, 9);
        sViewsWithIds.put(R.id.menu_version, 10);
        sViewsWithIds.put(R.id.menu_delete_account, 11);
    }


    public MenuDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 equals one root slot plus the eleven entries put into sViewsWithIds; a
        // smaller count would leave mapped slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MenuDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.taldaro.olb.ContainerMenuDrawer) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the layout tag used only for mapping, then setRootTag records this binding on the
        // root so it can be looked up from the view.
        this.menuDrawer.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is copied into the views here; clearing the flag is the whole rebind, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
