/*
 * Binding implementation with no variables that extends InvitationDeclineBinding: the constructor
 * maps the view tree into six slots and passes them to the parent constructor by position. Slot 0
 * is the root, and slots 1 to 5 come from the five ids listed in the static block. As in the other
 * variable-free bindings, invalidateAll sets a single dirty flag at the end of construction, and
 * executeBindings clears it without evaluating any expressions.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsPanelBindingImpl extends InvitationDeclineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The ids map to slots 1 to 5, and slot 0 is reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(oxford.learners.bookshelf.R.id.text_view_schedule, 1);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.frame_layout, 2);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.button_enroll, 3);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.button_accept_invite, 4);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.button_decline_invite, 5);
    }

    public SettingsPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private SettingsPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in this order, which is not the slot order.
        // Changing either side needs matching casts, and a type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatButton) bindings[4]
            , (FrameLayout) bindings[5]
            , (AppCompatButton) bindings[3]
            );
        // Clears the tag on the parent's content view once mapping has read it.
        this.content.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Accepts any id without storing the value, and returns true.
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
