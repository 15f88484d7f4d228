/*
 * Holds typed references to the views of the container_menus layout: a ContainerMenuDrawer, three
 * text views, five radio buttons with a RadioGroup, a divider view and a button. The static
 * factories create instances. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.container_menus, and both bind overloads end in ViewDataBinding.bind with that same
 * resource, so callers receive an instance whose fields already point at the inflated views.
 * ReaderDrawerBindingImpl receives one of these as the menu included in the reader drawer.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.ContainerMenuDrawer;

import oxford.learners.bookshelf.R;

public abstract class ContainerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ContainerMenuDrawer menuDrawer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatRadioButton optionOneRadio;

  @NonNull
  public final AppCompatRadioButton optionTwoRadio;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatRadioButton radioThree;

  @NonNull
  public final AppCompatRadioButton radioFour;

  @NonNull
  public final AppCompatRadioButton radioFive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView messageText;

  /**
   * The component, root view and count of observed local fields go to ViewDataBinding, and then
   * each view is stored. The caller that maps the layout fills the slots positionally, so the
   * argument order must match the declared parameters or views land in the wrong fields.
   */
  protected ContainerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerMenuDrawer menuDrawer, AppCompatTextView titleText,
      AppCompatRadioButton optionOneRadio, AppCompatRadioButton optionTwoRadio,
      AppCompatTextView subtitleText, View divider, AppCompatButton confirmButton,
      AppCompatRadioButton radioThree, AppCompatRadioButton radioFour,
      AppCompatRadioButton radioFive, RadioGroup radioGroup, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDrawer = menuDrawer;
    this.titleText = titleText;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioGroup = radioGroup;
    this.messageText = messageText;
  }

  /**
   * Takes the default component from DataBindingUtil and, through the two-argument overload,
   * inflates with no parent and without attaching.
   */
  @NonNull
  public static ContainerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies the default component. attachToRoot only has an effect when root is non-null.
   */
  @NonNull
  public static ContainerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels into this call, which ties the binding to R.layout.container_menus.
    // The component is passed on as given, null included.
    return ViewDataBinding.<ContainerMenuBinding>inflateInternal(inflater, R.layout.container_menus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContainerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerMenuBinding>inflateInternal(inflater, R.layout.container_menus, null, false, component);
  }

  /**
   * The view must come from the container_menus layout, because the final bind call checks it
   * against that resource.
   */
  public static ContainerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (ContainerMenuBinding)bind(component, view, R.layout.container_menus);
  }
}
