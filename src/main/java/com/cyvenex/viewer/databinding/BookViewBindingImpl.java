/*
 * Concrete binding for activity_viewer that resolves the layout's views into an array once, passes
 * them to the parent constructor and keeps the root frame privately. Both view-model setters only
 * store the reference. executeBindings pushes nothing into any view and only clears the dirty
 * mask, so setting a view model changes no view through this binding. The dirty mask drives
 * hasPendingBindings: construction makes it nonzero, and a library-scheduled executeBindings sets
 * it to zero.
 */
package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.BR;
import com.cyvenex.viewer.R;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.view.menu.MainMenu;
import com.taldaro.viewer.viewmodel.GradebookViewModel;
import com.taldaro.viewer.viewmodel.ViewerViewModel;

public class BookViewBindingImpl extends BookViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots for mapBindings. Slot 0 holds the root, and slot 1, absent
     * here, is found through its view tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bookContainer, 2);
        sViewsWithIds.put(R.id.content_container, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout overlayFrame;

    public BookViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array to slots 0 to 3, so every index the private constructor
        // reads exists.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private BookViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(
                bindingComponent,
                root,
                0,
                (BookContainer) (objects[2]),
                (MainMenu) (objects[1]),
                (FrameLayout) (objects[3])
        );

        // mapBindings found this view through its tag, so the tag is cleared once the reference is
        // held. The root frame below gets the same treatment.
        mainMenu.setTag(null);
        overlayFrame = (FrameLayout) objects[0];
        overlayFrame.setTag(null);
        // Stores this binding on the root under its own key, so a later bind or lookup from the
        // view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. requestRebind then schedules
            // executeBindings, which resets the mask to 0.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false. A matching id with an object of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.bookViewModel == variableId) {
            setBookViewModel((ViewerViewModel) variable);
        } else if (BR.menuViewModel == variableId) {
            setMenuViewModel((GradebookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the 0 passed as _localFieldCount.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions have to be applied, so clearing the mask is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setMenuViewModel(@Nullable GradebookViewModel gradebookViewModel) {
        this.menuViewModel = gradebookViewModel;
    }

    @Override
    public void setBookViewModel(@Nullable ViewerViewModel viewerViewModel) {
        this.bookViewModel = viewerViewModel;
    }
}
