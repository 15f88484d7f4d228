/*
 * Concrete binding for activity_header with no variables: the constructor maps the inflated view
 * tree into an array, hands five views to the abstract parent, and keeps a single dirty flag. The
 * constructor ends with invalidateAll, which sets the flag and asks for a rebind. executeBindings
 * later only clears the flag, because there are no expressions to evaluate. hasPendingBindings
 * reports true until that first pass has run.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHeaderBindingImpl extends ActivityHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids start at 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(oxford.learners.bookshelf.R.id.image_view_back, 1);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.frame_layout, 2);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.button, 3);
        viewsWithIds.put(oxford.learners.bookshelf.R.id.linear_layout, 4);
    }

    public ActivityHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ActivityHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes relativeLayout. Each cast throws ClassCastException if the
        // layout's view has another type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag on the root view once mapping has read it.
        this.relativeLayout.setTag(null);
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
        // Accepts any id and value without storing them, and reports true.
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
