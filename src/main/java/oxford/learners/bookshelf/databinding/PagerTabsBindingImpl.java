/*
 * Supplies the concrete pager_tabs binding: it maps the layout's views into an array, hands them
 * to PagerTabsBinding, and keeps a dirty flag that drives the data binding rebind cycle. With no
 * variables or observed fields, a binding pass only clears that flag. Reads and writes of
 * dirtyFlags are synchronized on the instance.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import oxford.learners.bookshelf.R;

public class PagerTabsBindingImpl extends PagerTabsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bound views array.
    static {
        // Slot 0 is left out of the map because mapBindings reserves it for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagerDescription, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.pagerTitle, 3);
        sViewsWithIds.put(R.id.pagerNextButton, 4);
        sViewsWithIds.put(R.id.pagerPreviousButton, 5);
        sViewsWithIds.put(R.id.pagerTabGroup, 6);
    }

    @androidx.annotation.NonNull
    private final CardView rootCard;
    
    /**
     * Starts at -1 so every bit reads as dirty; 0 means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public PagerTabsBindingImpl(
            @androidx.annotation.Nullable final DataBindingComponent component,
            @androidx.annotation.NonNull final View view) {
        // 7 is the array size: the root card at slot 0 plus the six mapped views at slots 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view,
                7, includes, sViewsWithIds));
    }
    
    private PagerTabsBindingImpl(
            final DataBindingComponent binding,
            final View view,
            final Object[] boundData) {
        // Slots are unpacked per the id map: 3 is pagerTitle, 1 the description, 6 the tab group,
        // 5 the previous button, 4 the next button and 2 the pager.
        super(binding, view, 0, (AppCompatTextView) boundData[3],
                (TextView) boundData[1], (RadioGroup) boundData[6],
                (AppCompatImageButton) boundData[5],
                (AppCompatImageButton) boundData[4],
                (ViewPager) boundData[2]);
        rootCard = (CardView) boundData[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        rootCard.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so the first pass runs even if no
        // variable is ever set.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int viewId,
            final Object parent,
            final int flags) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
        // The binding was built with zero variables; any id is reported as handled and the value
        // is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; afterward hasPendingBindings returns false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
    
}
