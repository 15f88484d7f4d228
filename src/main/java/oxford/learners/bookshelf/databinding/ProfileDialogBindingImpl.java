/*
 * Concrete binding for profile_dialog that owns a nested binding for an included layout and
 * forwards lifecycle, invalidation and pending-binding checks to it. The constructor maps nine
 * slots, registers the included binding as contained, and ends with invalidateAll. A change
 * reported by the nested binding arrives through onFieldChange as local field 0 and sets bit 0x1
 * in dirtyFlags. executeBindings clears all bits and then runs the nested binding's pending work.
 * The profile variable reaches setProfile through setVariable id 3 and is only stored.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldaro.olb.profile.ProfilePopupViewModel;

public class ProfileDialogBindingImpl extends ProfileDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized for the nine binding slots that mapBindings fills below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1, and its binding, built from
        // ces_profile_popup_findout_banner, goes into slot 2.
        includedLayouts.setIncludes(1
            , new String[] {"ces_profile_popup_findout_banner"}
            , new int[] {2}
            , new int[] {oxford.learners.bookshelf.R.layout.ces_profile_popup_findout_banner});
        // Slots 3 to 8 hold views found by id. Slots 0 to 2 are the root, the include's container
        // and the include itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(oxford.learners.bookshelf.R.id.user_image, 3);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.user_name, 4);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.email, 5);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.levels, 6);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.points, 7);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.rank, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ProfileDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ProfileDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (oxford.learners.bookshelf.databinding.BookshelfHeaderBinding) bindings[2]
            );
        this.linearLayout.setTag(null);
        // Marks this binding as the container of the nested one, which ViewDataBinding uses when
        // the nested binding asks for a rebind.
        setContainedBinding(this.findOutBanner);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * fieldId 0 from the nested binding sets bit 0x1 and reports the change as handled. Any other
     * field id is ignored and returns false.
     */
    private boolean onChangeFindOutBanner(oxford.learners.bookshelf.databinding.BookshelfHeaderBinding FindOutBanner, int localFieldId) {
        switch (localFieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes the same lifecycle.
        this.findOutBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A pending nested binding alone makes this return true, even
        // when this binding's flags are zero.
        if (findOutBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Stores 4 rather than 1; any nonzero value is enough for hasPendingBindings. The
            // nested binding is invalidated too, before the rebind request.
            this.dirtyFlags = 4;
        }
        findOutBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and a value that is not a ProfilePopupViewModel throws
        // ClassCastException. Other ids return false.
        if (3 == variableId) {
            setProfile((ProfilePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFindOutBanner((oxford.learners.bookshelf.databinding.BookshelfHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(findOutBanner);
    }
    // dirty flag
    private  long dirtyFlags = -1;

    @Override
    public void setProfile(@Nullable ProfilePopupViewModel profile) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.profile = profile;
    }
}
