package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyvenex.viewer.BR;
import com.cyvenex.viewer.R;
import com.cyvenex.viewer.R;
import com.taldaro.viewer.focus.viewmodel.GroupViewModel;

/**
 * Binding for the focus popup layout; it owns four included child bindings and forwards
 * invalidation, lifecycle and pending-binding checks to each of them.
 */
public class FocusPopupBinding extends ActivityFocusBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The table has 16 slots, matching the 16 passed to mapBindings below; slots 0 to 15 index
        // the bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // The include with binding index 6 sits inside the view at slot 0.
        INCLUDES.setIncludes(0, 
            new String[] {"focus_audio_view"},
            new int[] {6},
            new int[] {R.layout.focusAudioView});
        // The drawing and highlight toolbars are included under the view at slot 1 and land at
        // indices 4 and 5.
        INCLUDES.setIncludes(1, 
            new String[] {"focus_popup_drawing", "focus_popup_highlight"},
            new int[] {4, 5},
            new int[] {R.layout.drawingToolbar,
                R.layout.highlightToolbar});
        INCLUDES.setIncludes(2, 
            new String[] {"crop_page_slider"},
            new int[] {3},
            new int[] {R.layout.cropSlider});
        // Slots 7 to 15 are views found by id; every index used in the private constructor must
        // appear in this table or in INCLUDES, or it stays null.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.focusCloseButton, 7);
        VIEWS_WITH_IDS.put(R.id.focusToolButton, 8);
        VIEWS_WITH_IDS.put(R.id.focusPrevButton, 9);
        VIEWS_WITH_IDS.put(R.id.focusNextButton, 10);
        VIEWS_WITH_IDS.put(R.id.focusCropButton, 11);
        VIEWS_WITH_IDS.put(R.id.focusToolGroup, 12);
        VIEWS_WITH_IDS.put(R.id.focusAudioButton, 13);
        VIEWS_WITH_IDS.put(R.id.focusControlBar, 14);
        VIEWS_WITH_IDS.put(R.id.focusPageFrame, 15);
    }
    
    // views
    @NonNull
    private final FrameLayout popupFrame;
    @Nullable
    private final ImageLayoutBinding focusAudio;
    @NonNull
    private final FrameLayout highlightFrame;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * Index count 16 must equal the size of INCLUDES, or includes beyond the array cannot be
     * mapped.
     */
    public FocusPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }
    private FocusPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields; ids 0, 1 and 2 are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.cyvenex.viewer.databinding.DrawingToolbarBinding) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.cyvenex.viewer.databinding.HighlightToolbarBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (com.cyvenex.viewer.databinding.CropSliderBinding) bindings[3]
            );
        // Registering each child binding ties it to this parent so its changes and rebinds reach
        // this binding.
        setContainedBinding(this.popupDrawing);
        this.navLayout.setTag(null);
        setContainedBinding(this.popupHighlight);
        this.popupFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker used during mapping so it is not mistaken for
        // binding data later.
        this.popupFrame.setTag(null);
        this.focusAudio = (com.cyvenex.viewer.databinding.ImageLayoutBinding) bindings[6];
        setContainedBinding(this.focusAudio);
        this.highlightFrame = (android.widget.FrameLayout) bindings[1];
        this.highlightFrame.setTag(null);
        setContainedBinding(this.cropPageSlider);
        // setRootTag must run after all children are mapped and before invalidateAll, so the root
        // view resolves back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is one bit above the three child flags 0x1, 0x2 and 0x4, so a full
                // invalidation is never confused with a single child change.
                mDirtyFlags = 0x10L;
        }
        cropPageSlider.invalidateAll();
        popupDrawing.invalidateAll();
        popupHighlight.invalidateAll();
        // focusAudio is marked nullable but is dereferenced without a check here and in the
        // methods below.
        focusAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cropPageSlider.hasPendingBindings()) {
            return true;
        }
        if (popupDrawing.hasPendingBindings()) {
            return true;
        }
        if (popupHighlight.hasPendingBindings()) {
            return true;
        }
        if (focusAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewerViewModel id is accepted; any other id returns false.
            if (BR.viewerViewModel == variableId) {
                setViewModel((GroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        // Only the field is stored; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so that its LiveData observers follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cropPageSlider.setLifecycleOwner(lifecycleOwner);
        popupDrawing.setLifecycleOwner(lifecycleOwner);
        popupHighlight.setLifecycleOwner(lifecycleOwner);
        focusAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 report no change.
        switch (localFieldId) {
            case 0 :
                // Local field 0 is cast to HighlightToolbarBinding despite the handler name; the
                // cast must match what is registered under id 0.
                return onChangeFocusAudioBinding((com.cyvenex.viewer.databinding.HighlightToolbarBinding) object, fieldId);
            case 1 :
                return onChangeDrawingToolbar((com.cyvenex.viewer.databinding.DrawingToolbarBinding) object, fieldId);
            case 2 :
                return onChangeCropSliderBinding((com.cyvenex.viewer.databinding.CropSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFocusAudioBinding(com.cyvenex.viewer.databinding.HighlightToolbarBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; individual property
        // changes are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawingToolbar(com.cyvenex.viewer.databinding.DrawingToolbarBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCropSliderBinding(com.cyvenex.viewer.databinding.CropSliderBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before children run, so a change arriving during
            // the child passes sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cropPageSlider);
        executeBindingsOn(popupDrawing);
        executeBindingsOn(popupHighlight);
        executeBindingsOn(focusAudio);
    }
}
