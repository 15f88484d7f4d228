/*
 * Concrete binding for the default landing_page layout, whose root is a LinearLayout. The
 * constructor maps 15 ids to array slots 1 to 15 in one pass over the view tree. It casts those
 * slots in the parent constructor's parameter order and passes null for the four views this
 * variant lacks. The one variable, landingItem, is accepted through setVariable id 3 or
 * setLandingItem, and both only store the reference. executeBindings writes nothing to the views,
 * so the dirty flag only tracks whether a rebind was requested.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.landing.LandingViewModel;

public class LandingPageBindingImpl extends LandingPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        // The slot numbers are positions in the mapBindings array; slot 0 is the root.
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_frame_container, 1);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_divider, 2);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_title_text, 3);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button4, 4);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button5, 5);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button1, 6);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_content_layout, 7);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button3, 8);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_secondary_button, 9);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_primary_button, 10);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button2, 11);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button6, 12);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_separator, 13);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_subtitle_text, 14);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_count_text, 15);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public LandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus 15 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, indexByViewId));
    }
    private LandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot from the table above, for example primaryButton slot 10 and
        // countText slot 15. The four nulls fill logoImage, headerLayout, footerLayout and
        // bottomLayout.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[10]
            , (View) bindings[2]
            , null
            , null
            , (AppCompatTextView) bindings[3]
            , (AppCompatButton) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[13]
            , null
            , (ConstraintLayout) bindings[7]
            , null
            , (FrameLayout) bindings[1]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (AppCompatButton) bindings[12]
            , (AppCompatTextView) bindings[14]
            );
        // Casting slot 0 requires the layout root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 2L;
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
        // Id 3 is the only one routed to landingItem here. Null passes the cast, and any object
        // that is not a LandingViewModel throws a ClassCastException.
        if (3 == variableId) {
            setLandingItem((LandingViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingItem(@Nullable LandingViewModel LandingItem) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.landingItem = LandingItem;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no expressions write to views.
            dirtyFlags = 0;
        }
    }
}
