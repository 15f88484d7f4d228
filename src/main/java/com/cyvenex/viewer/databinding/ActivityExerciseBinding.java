/*
 * Abstract binding for the activity_exercise layout, holding the views found by id and the
 * bindings of its included popups as final public fields. A subclass supplies these through the
 * constructor and implements setViewModel, which fills mViewModel for getViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_exercise, using the default component unless one is given.
 */
package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.focus.viewmodel.ExerciseViewModel;

public abstract class ActivityExerciseBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected ExerciseViewModel mViewModel;

  @NonNull
  public final AppCompatImageButton buttonBottomEnd;

  @NonNull
  public final AppCompatImageButton buttonBottomStart;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final AppCompatImageButton buttonExtra;

  @NonNull
  public final AppCompatImageButton buttonPageNext;

  @NonNull
  public final ImageButton buttonPagePrevious;

  @NonNull
  public final AppCompatImageButton buttonTopEnd;

  @NonNull
  public final AppCompatImageButton buttonTopStart;

  @NonNull
  public final FrameLayout frameAudio;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTools;

  /**
   * These three are child bindings of included layouts rather than views, and the subclass
   * registers them as contained bindings.
   */
  @NonNull
  public final CropSliderBinding popupCropSlider;

  @NonNull
  public final DrawingToolbarBinding popupDrawing;

  @NonNull
  public final HighlightToolbarBinding popupHighlight;

  /**
   * Parameters come in a different order from the fields. ActivityExerciseBindingImpl passes them
   * by position from its bindings array, so any change here must be matched in its super call.
   */
  protected ActivityExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonBottomEnd, DrawingToolbarBinding popupDrawing,
      AppCompatImageButton buttonBottomStart, AppCompatImageButton buttonExtra,
      AppCompatImageButton buttonPageNext, AppCompatImageButton buttonTopEnd,
      ImageButton buttonPagePrevious, LinearLayout layoutTools, RelativeLayout layoutContainer,
      HighlightToolbarBinding popupHighlight, FrameLayout frameAudio,
      AppCompatImageButton buttonTopStart, CropSliderBinding popupCropSlider, Button buttonDone) {
    // _localFieldCount sets how many observed fields the base class tracks; the subclass passes 3,
    // one per included popup binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottomEnd = buttonBottomEnd;
    this.buttonBottomStart = buttonBottomStart;
    this.buttonDone = buttonDone;
    this.buttonExtra = buttonExtra;
    this.buttonPageNext = buttonPageNext;
    this.buttonPagePrevious = buttonPagePrevious;
    this.buttonTopEnd = buttonTopEnd;
    this.buttonTopStart = buttonTopStart;
    this.frameAudio = frameAudio;
    this.layoutContainer = layoutContainer;
    this.layoutTools = layoutTools;
    this.popupCropSlider = popupCropSlider;
    this.popupDrawing = popupDrawing;
    this.popupHighlight = popupHighlight;
  }

  public abstract void setViewModel(@Nullable ExerciseViewModel viewModel);

  @Nullable
  public ExerciseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // new view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exercise, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
   {
    // There is no parent, so the inflated view is detached and uses default layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_exercise, null, false, component);
  }

  public static ActivityExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper returns a subclass for this layout. DataBinderMapperImpl
    // returns ActivityExerciseBindingImpl when the root tag matches, and throws on a wrong or
    // missing tag.
    return (ActivityExerciseBinding)ViewDataBinding.bind(component, view, R.layout.activity_exercise);
  }
}
