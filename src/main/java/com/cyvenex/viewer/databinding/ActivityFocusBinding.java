package com.cyvenex.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.R;
import com.taldaro.viewer.focus.viewmodel.GroupViewModel;

/**
 * Typed view holder for the activity_focus layout, with six numbered buttons and three included
 * popups.
 */
public abstract class ActivityFocusBinding extends ViewDataBinding {
  @Bindable
  protected GroupViewModel mViewModel;

  @NonNull
  public final ImageButton buttonFive;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonSix;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTools;

  /**
   * Included layouts: the crop page slider and the highlight and drawing toolbars.
   */
  @NonNull
  public final CropSliderBinding cropPageSlider;

  @NonNull
  public final HighlightToolbarBinding popupHighlight;

  @NonNull
  public final DrawingToolbarBinding popupDrawing;

  @NonNull
  public final RadioGroup navLayout;

  /**
   * Parameter order differs from field order; a subclass must pass the views in this exact
   * sequence.
   */
  protected ActivityFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingToolbarBinding popupDrawing, ImageButton buttonFive, ImageButton buttonFour,
      ImageButton buttonOne, LinearLayout layoutTools, ImageButton buttonSix,
      ImageButton buttonThree, RadioGroup navLayout, ImageButton buttonTwo,
      RelativeLayout layoutContainer, HighlightToolbarBinding popupHighlight,
      FrameLayout frameContainer, CropSliderBinding cropPageSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFive = buttonFive;
    this.buttonFour = buttonFour;
    this.buttonOne = buttonOne;
    this.buttonSix = buttonSix;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.frameContainer = frameContainer;
    this.layoutContainer = layoutContainer;
    this.layoutTools = layoutTools;
    this.cropPageSlider = cropPageSlider;
    this.popupHighlight = popupHighlight;
    this.popupDrawing = popupDrawing;
    this.navLayout = navLayout;
  }

  /**
   * Subclasses decide whether setting the model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_focus; with attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus, null, false, component);
  }

  public static ActivityFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds a FocusPopupBinding for this layout, so this cast succeeds only if that
    // class is an ActivityFocusBinding.
    return (ActivityFocusBinding)ViewDataBinding.bind(component, view, R.layout.activity_focus);
  }
}
