/*
 * Declares typed fields for the certificate_item layout: two text views, four buttons, two icons
 * and a bindable certificate view model. The static bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with R.layout.certificate_item, filling in
 * DataBindingUtil's default component when none is given. The library then builds the concrete
 * subclass, which assigns the fields and implements setCertificate.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class CertificateItemBinding extends ViewDataBinding {
  /**
   * The subclass's setCertificate writes this field and getCertificate reads it. It stays null
   * until a model is set.
   */
  @Bindable
  protected com.taldaro.olb.certificate.CertificateViewModel certificate;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * The subclass passes the views here in parameter order, and each one is stored once in the
   * matching final field.
   */
  protected CertificateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
      AppCompatButton fourthButton, ImageView firstIcon, ImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  /**
   * The subclass implements this; its setVariable also routes the certificate variable id here.
   */
  public abstract void setCertificate(
      @Nullable com.taldaro.olb.certificate.CertificateViewModel certificate);

  @Nullable
  public com.taldaro.olb.certificate.CertificateViewModel getCertificate() {
    return certificate;
  }

  public static CertificateItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated certificate_item layout, because
    // the library chooses the concrete class by layout id.
    return (CertificateItemBinding)ViewDataBinding.bind(component, view, R.layout.certificate_item);
  }

  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component-taking overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated tree, and attachToRoot decides
    // whether the tree is also added to it.
    return (CertificateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.certificate_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CertificateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.certificate_item, null, false, component);
  }

}
