/*
 * Concrete binding for activity_exercise that builds references into the view tree and drives its
 * four included bindings. The static sIncludes and sViewsWithIds tables tell
 * ViewDataBinding.mapBindings where to put each tagged view, included binding and view with an id
 * in a 17-slot array. The private constructor casts that array and passes it to the superclass. No
 * expressions are evaluated here: executeBindings clears mDirtyFlags and runs the included
 * bindings, the onChange methods set one dirty bit per included popup, and the view model is only
 * stored.
 */
package com.cyvenex.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyvenex.viewer.R;
import com.cyvenex.viewer.BindingVariables;
import com.taldaro.viewer.focus.viewmodel.ExerciseViewModel;

public class ActivityExerciseBindingImpl extends ActivityExerciseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Binding of the focus_audio_view include at slot 6, kept private because it has no public
     * field.
     */
    @Nullable
    private final ImageLayoutBinding mboundView81;
    @NonNull
    private final FrameLayout mboundView1;

    static {
        // Slots 0 to 6 hold tagged views and includes: root slot 0 holds focus_audio_view in slot
        // 6, slot 1 holds the drawing and highlight popups in slots 4 and 5, and slot 2 holds the
        // crop slider in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"focus_audio_view"}, new int[] {6}, new int[] {R.layout.focus_audio_view});
        sIncludes.setIncludes(1, new String[] {"focus_popup_drawing", "focus_popup_highlight"}, new int[] {4, 5},
                new int[] {R.layout.focus_popup_drawing, R.layout.focus_popup_highlight});
        sIncludes.setIncludes(2, new String[] {"crop_page_slider"}, new int[] {3}, new int[] {R.layout.crop_page_slider});
        // Views found by id take slots 7 to 16, making 17 slots in all together with the ones
        // above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_extra, 7);
        sViewsWithIds.put(R.id.button_bottom_start, 8);
        sViewsWithIds.put(R.id.button_top_start, 9);
        sViewsWithIds.put(R.id.button_bottom_end, 10);
        sViewsWithIds.put(R.id.button_page_previous, 11);
        sViewsWithIds.put(R.id.button_done, 12);
        sViewsWithIds.put(R.id.button_page_next, 13);
        sViewsWithIds.put(R.id.button_top_end, 14);
        sViewsWithIds.put(R.id.layout_container, 15);
        sViewsWithIds.put(R.id.frame_audio, 16);
    }

    // bit 0: popupHighlight, bit 1: popupDrawing, bit 2: popupCropSlider
    private long mDirtyFlags = -1L;

    public ActivityExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills each slot from the tag and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17
                , sIncludes, sViewsWithIds));
    }
    private ActivityExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot mapping: sViewsWithIds puts button_bottom_end at 10, so bindings[10]
        // becomes buttonBottomEnd, and bindings[2] is the LinearLayout that holds the crop slider
        // include. The 3 local fields match the three cases of onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatImageButton) bindings[10]
                , (DrawingToolbarBinding) bindings[4]
                , (AppCompatImageButton) bindings[8]
                , (AppCompatImageButton) bindings[7]
                , (AppCompatImageButton) bindings[13]
                , (AppCompatImageButton) bindings[14]
                , (ImageButton) bindings[11]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[15]
                , (HighlightToolbarBinding) bindings[5]
                , (FrameLayout) bindings[16]
                , (AppCompatImageButton) bindings[9]
                , (CropSliderBinding) bindings[3]
                , (Button) bindings[12]
                );
        // Registers each included binding as contained in this binding.
        setContainedBinding(this.popupDrawing);
        // Clears the binding tags that mapBindings used to find these views, now that references
        // are held.
        this.layoutTools.setTag(null);
        setContainedBinding(this.popupHighlight);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView81 = (ImageLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView81);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.popupCropSlider);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Must run last, because invalidateAll calls into the included bindings, which are
        // assigned just above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock; the children are asked afterwards,
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (popupCropSlider.hasPendingBindings()) {
            return true;
        }
        if (popupDrawing.hasPendingBindings()) {
            return true;
        }
        if (popupHighlight.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 4 (value 16), which lies outside the three popup bits and is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 16L;
        }
        popupCropSlider.invalidateAll();
        popupDrawing.invalidateAll();
        popupHighlight.invalidateAll();
        mboundView81.invalidateAll();
        // Children are invalidated first so that the rebind requested here covers them too.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BindingVariables.VIEWER_VIEW_MODEL (3) is accepted. For example, VIEW_MODEL (2)
            // returns false, and a value of the wrong type throws ClassCastException on the cast.
            if (BindingVariables.VIEWER_VIEW_MODEL == variableId) {
                setViewModel((ExerciseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExerciseViewModel ViewModel) {
        // Only the reference changes; executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four included bindings as well as to the base class.
        super.setLifecycleOwner(lifecycleOwner);
        popupCropSlider.setLifecycleOwner(lifecycleOwner);
        popupDrawing.setLifecycleOwner(lifecycleOwner);
        popupHighlight.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4; any other id is not
        // handled and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePopupHighlight((HighlightToolbarBinding) object, fieldId);
            case 1 :
                return onChangePopupDrawing((DrawingToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMboundView21((CropSliderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopupHighlight(HighlightToolbarBinding ViewBinding, int fieldId) {
        // Only a change to the whole object (ALL) marks the bit; other field ids return false.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupDrawing(DrawingToolbarBinding ViewBinding, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView21(CropSliderBinding ViewBinding, int fieldId) {
        // Handles the crop slider binding, which is registered as local field 2.
        if (fieldId == BindingVariables.ALL) {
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
            // Flags are cleared before the children run, so a change flagged while they execute
            // stays set afterwards.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(popupCropSlider);
        ViewDataBinding.executeBindingsOn(popupDrawing);
        ViewDataBinding.executeBindingsOn(popupHighlight);
        ViewDataBinding.executeBindingsOn(mboundView81);
    }
}
