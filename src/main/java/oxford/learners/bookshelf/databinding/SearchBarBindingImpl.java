/*
 * Supplies the concrete search binding: the root and the five mapped views are gathered into an
 * array and passed to SearchBarBinding, while a dirty flag tracks whether a binding pass is
 * pending. No variables or observable fields exist, so each pass only resets the flag. Every
 * access to dirtyFlags is synchronized on the instance.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import oxford.learners.bookshelf.R;

public class SearchBarBindingImpl extends SearchBarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // Maps each view id to its slot in the bound views array.
    static {
        // Slot 0 is absent from the map since mapBindings reserves it for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchTitle, 1);
        sViewsWithIds.put(R.id.searchContainer, 2);
        sViewsWithIds.put(R.id.searchClearIcon, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.searchIcon, 5);
    }

    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;
    
    /**
     * -1 sets every bit, so a pass counts as pending from construction; 0 means none is pending.
     */
    private long dirtyFlags = -1L;
    
    public SearchBarBindingImpl(
            @androidx.annotation.Nullable final DataBindingComponent component,
            @androidx.annotation.NonNull final View view) {
        // 6 slots: the root at 0 and the five mapped views at 1 to 5.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                6,
                includes,
                sViewsWithIds));
    }

    private SearchBarBindingImpl(
            final DataBindingComponent binding,
            final View view,
            final Object[] boundData) {
        // Unpacks by slot: 1 title, 2 container, 5 icon, 4 input, 3 clear icon, matching the id
        // map above.
        super(binding, view, 0, (AppCompatTextView) boundData[1],
                (LinearLayout) boundData[2], (ImageView) boundData[5],
                (AppCompatEditText) boundData[4], (ImageView) boundData[3]);
        rootLayout = (FrameLayout) boundData[0];
        // The root's tag is cleared before setRootTag attaches this binding to view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind so a first pass is scheduled.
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
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
        // Zero variables were declared to the base class; any id is reported as accepted and the
        // value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
    
}
