/*
 * Holds the views of the redeem layout, which are a title, an editable input and submit and cancel
 * buttons, together with a RedeemViewModel variable. Static factories create instances: the
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.redeem, and the bind
 * overloads check a view against that same resource. setViewModel is left abstract, and
 * getViewModel returns whatever was stored in mViewModel.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.redeem.viewmodel.RedeemViewModel;

import oxford.learners.bookshelf.R;

public abstract class RedeemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Null until an implementation of setViewModel stores a model.
   */
  @Bindable
  protected RedeemViewModel mViewModel;

  /**
   * Views are stored exactly in parameter order, so a caller must pass them positionally to match.
   */
  protected RedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatEditText inputText, AppCompatButton submitButton,
      AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputText = inputText;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(@Nullable RedeemViewModel viewModel);

  @Nullable
  public RedeemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * No parent, no attachment, and the default component.
   */
  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads. The component is passed on as given.
    return ViewDataBinding.<RedeemBinding>inflateInternal(inflater, R.layout.redeem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedeemBinding>inflateInternal(inflater, R.layout.redeem, null, false, component);
  }

  public static RedeemBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.redeem.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (RedeemBinding)bind(component, view, R.layout.redeem);
  }
}
