/*
 * Concrete binding for the sw600dp variant of landing_page, the resource version used on screens
 * at least 600dp wide, whose root is a ConstraintLayout. The constructor maps 19 ids to array
 * slots 1 to 19 in one pass over the view tree. Unlike the default variant, it also looks up the
 * header layout, logo image, footer layout and bottom layout, so none of the four @Nullable parent
 * fields is filled with null. Variable handling and dirty-flag bookkeeping match the default
 * binding. setVariable id 3 and setLandingItem only store the item. executeBindings only clears
 * the flag, and invalidateAll sets it and schedules a rebind.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.landing.LandingViewModel;

public class LandingPageBindingSw600dpImpl extends LandingPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray indexByViewId = new SparseIntArray();
    static {
        // These slot numbers differ from the default variant's; landing_title_text is slot 4 here
        // but slot 3 there. Each table must therefore match only its own constructor.
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_frame_container, 1);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_divider, 2);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_header_layout, 3);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_title_text, 4);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_logo_image, 5);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button4, 6);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button5, 7);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button1, 8);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_content_layout, 9);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_bottom_layout, 10);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button3, 11);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_secondary_button, 12);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_primary_button, 13);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button2, 14);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_button6, 15);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_separator, 16);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_footer_layout, 17);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_subtitle_text, 18);
        indexByViewId.put(oxford.learners.bookshelf.R.id.landing_count_text, 19);
    }
    /**
     * Casting slot 0 requires this variant's root to be a ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public LandingPageBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, indexByViewId));
    }
    private LandingPageBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order. For example, primaryButton takes slot
        // 13 here and slot 10 in the default binding, and headerLayout takes slot 3 where the
        // default passes null.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[13]
            , (View) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[12]
            , (AppCompatTextView) bindings[19]
            , (View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // Id 3 is routed to landingItem. Null passes the cast, and any other object type throws a
        // ClassCastException.
        if (3 == variableId) {
            setLandingItem((LandingViewModel) variable);
        }
        else {
            // Any other id is reported as unknown to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLandingItem(@Nullable LandingViewModel LandingItem) {
        // Only stores the reference; no flag is set and no rebind is requested, so the views stay
        // as they are.
        this.landingItem = LandingItem;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to views, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
