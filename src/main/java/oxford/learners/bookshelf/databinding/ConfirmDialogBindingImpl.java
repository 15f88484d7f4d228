/*
 * Concrete binding for confirm_dialog with no variables: the constructor maps the view tree into a
 * four-slot array, passes slots 1 to 3 to the parent, and keeps slot 0, the ScrollView root, in a
 * private field. A single dirty flag is set by invalidateAll at the end of construction and
 * cleared by executeBindings, which evaluates nothing else. hasPendingBindings reads that flag
 * under the object's lock.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(oxford.learners.bookshelf.R.id.title_text, 1);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.message_text, 2);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.confirm_button, 3);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[3]
            );
        // The root is held here because the parent class has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = -1;
}
