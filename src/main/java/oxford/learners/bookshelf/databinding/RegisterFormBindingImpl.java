/*
 * Fills RegisterFormBinding from the register_form view tree and runs a minimal rebind cycle. A
 * static id table tells mapBindings where to put each view in an eleven-slot array, with the root
 * LinearLayout in slot 0. The constructor casts the slots into the base fields, keeps and clears
 * the root, tags it and marks the binding dirty. mDirtyFlags, read and written under
 * synchronized(this), is the only pending state: invalidateAll sets it, hasPendingBindings reports
 * it, and executeBindings clears it without writing any view.
 */
package oxford.learners.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegisterFormBindingImpl extends RegisterFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The form includes no other layout, so there is no include table.
        sIncludes = null;
        // Ten ids map to slots 1 to 10. For example, R.id.submit_button goes to slot 10, which the
        // constructor passes as submitButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.title_text, 1);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.hint_text, 2);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.form_container, 3);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.input_field, 4);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.error_text, 5);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.remember_check_box, 6);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.footer_text, 7);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.link_text, 8);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.terms_text, 9);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.submit_button, 10);
    }
    /**
     * The root LinearLayout from slot 0. It has no id entry and is kept here rather than in a
     * public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegisterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root in slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered for this binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.taldaro.ces.component.CesTextField) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the all-ones initial flags to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is routed to setViewModel; every other id returns false.
        if (3 == variableId) {
            setViewModel((com.taldaro.olb.account.register.PartialRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldaro.olb.account.register.PartialRegisterViewModel ViewModel) {
        // Stores the model for getViewModel without marking any flag dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, since no view of this form is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
