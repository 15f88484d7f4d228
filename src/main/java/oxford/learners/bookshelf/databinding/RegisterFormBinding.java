/*
 * Exposes the views of the register_form layout together with a PartialRegisterViewModel variable.
 * The views are several text views, a CesTextField input, a LinearLayout container, a submit
 * button and a check box. Each inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.register_form, and each bind overload resolves to ViewDataBinding.bind with that
 * resource. RegisterFormBindingImpl maps the layout's views into the fields and implements
 * setViewModel, which stores into mViewModel for getViewModel.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.ces.component.CesTextField;
import com.taldaro.olb.account.register.PartialRegisterViewModel;

import oxford.learners.bookshelf.R;

public abstract class RegisterFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CesTextField inputField;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Set only through setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected PartialRegisterViewModel mViewModel;

  /**
   * RegisterFormBindingImpl passes views positionally, for example bindings[1] as titleText and
   * bindings[4] as inputField. It passes a local field count of 0 because it observes no fields.
   */
  protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CesTextField inputField, LinearLayout formContainer,
      AppCompatTextView errorText, AppCompatButton submitButton, AppCompatTextView hintText,
      AppCompatTextView linkText, AppCompatTextView termsText, AppCompatCheckBox rememberCheckBox,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.formContainer = formContainer;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.linkText = linkText;
    this.termsText = termsText;
    this.rememberCheckBox = rememberCheckBox;
    this.footerText = footerText;
  }

  /**
   * RegisterFormBindingImpl also reaches this from setVariable when the variable id is 3.
   */
  public abstract void setViewModel(@Nullable PartialRegisterViewModel viewModel);

  @Nullable
  public PartialRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here; attachToRoot only applies with a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, fixing the layout to R.layout.register_form. The component
    // is passed on as given.
    return ViewDataBinding.<RegisterFormBinding>inflateInternal(inflater, R.layout.register_form, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterFormBinding>inflateInternal(inflater, R.layout.register_form, null, false, component);
  }

  public static RegisterFormBinding bind(@NonNull View view) {
    // The view must come from register_form, because the final bind checks it against that
    // resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (RegisterFormBinding)bind(component, view, R.layout.register_form);
  }
}
