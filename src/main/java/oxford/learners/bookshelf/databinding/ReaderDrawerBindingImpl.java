/*
 * Connects the reader_drawer view tree to ReaderDrawerBinding and drives its rebind cycle. A
 * static table maps view ids and the included container_menus layout to slots in an eleven-element
 * array that mapBindings fills. The constructor hands those slots to the base class, links the
 * included menu binding and marks everything dirty. mDirtyFlags, guarded by synchronized(this),
 * records pending work: invalidateAll and changes to the included binding set bits,
 * hasPendingBindings reads them along with the menu's own state, and executeBindings clears them
 * and runs the menu's pending bindings.
 */
package oxford.learners.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReaderDrawerBindingImpl extends ReaderDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the menuDrawer view, holds the include of container_menus, and its binding lands
        // in slot 2. The size 11 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"container_menus"},
            new int[] {2},
            new int[] {oxford.learners.bookshelf.R.layout.container_menus});
        // Views found by id fill slots 3 to 10, for example R.id.drawer_title_text goes to slot 9,
        // which becomes titleText. Slots 0 to 2 are located through the include table and the
        // layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.toolbar_layout, 3);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.logo_image, 4);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.page_title, 5);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.back_button, 6);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.close_button, 7);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.menu_frame, 8);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.drawer_title_text, 9);
        sViewsWithIds.put(oxford.learners.bookshelf.R.id.content_frame, 10);
    }

    /**
     * mapBindings walks the tree under root once and returns the filled slot array, which the
     * private constructor then casts entry by entry.
     */
    public ReaderDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReaderDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (oxford.learners.bookshelf.databinding.ContainerMenuBinding) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the two drawer views, since they are no
        // longer needed once the views are mapped.
        this.drawerLayout.setTag(null);
        this.menuDrawer.setTag(null);
        // Makes the menu binding forward its rebind requests to this binding, so the menu's
        // updates run inside this binding's executeBindings.
        setContainedBinding(this.containerMenu);
        // Tags the root so that later bind calls on it return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation; bit 0x1 is set separately by
                // onChangeContainerMenu.
                mDirtyFlags = 0x4L;
        }
        // The included menu tracks pending state on its own flags, so it has to be invalidated as
        // well.
        containerMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included menu counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (containerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognized. Any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.taldaro.olb.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldaro.olb.ContainerViewModel ViewModel) {
        // Only stores the model for getViewModel; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included menu uses the same lifecycle owner as this
        // binding.
        containerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included containerMenu, matching the field count of 1 passed to
            // the base constructor.
            case 0 :
                return onChangeContainerMenu((oxford.learners.bookshelf.databinding.ContainerMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerMenu(oxford.learners.bookshelf.databinding.ContainerMenuBinding ContainerMenu, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1; returning true reports that the change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id returns false and leaves the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs, so a change that arrives during
            // execution sets a new bit instead of being erased.
            mDirtyFlags = 0;
        }
        // No view of this layout is written here; only the menu's pending bindings run.
        executeBindingsOn(containerMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
