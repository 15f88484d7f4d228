/*
 * Abstract data binding class for the profile_dialog layout: it holds final references to its
 * views, a nested binding for an included layout, and a bindable ProfilePopupViewModel variable.
 * Static factories pass the layout id to ViewDataBinding helpers and cast the result. The plain
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads. The
 * concrete subclass supplies setProfile, so it decides how the variable reaches the views.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.profile.ProfilePopupViewModel;

import oxford.learners.bookshelf.R;

public abstract class ProfileDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  /**
   * Binding of the included layout, so the included views are reached through it rather than as
   * fields of this class.
   */
  @NonNull
  public final BookshelfHeaderBinding findOutBanner;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView rankText;

  /**
   * Written by setProfile in the subclass and read by getProfile; it stays null until set.
   */
  @Bindable
  protected ProfilePopupViewModel profile;

  /**
   * The parameter order differs from the field order. The subclass passes views by position, so
   * both sides must change together.
   */
  protected ProfileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView levelText,
      ImageView avatarImage, LinearLayout linearLayout, AppCompatTextView rankText,
      AppCompatTextView pointsText, BookshelfHeaderBinding findOutBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.findOutBanner = findOutBanner;
    this.emailText = emailText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.linearLayout = linearLayout;
    this.pointsText = pointsText;
    this.rankText = rankText;
  }

  /**
   * Implemented by the concrete subclass, which also receives values routed through setVariable.
   */
  public abstract void setProfile(@Nullable ProfilePopupViewModel profile);

  @Nullable
  public ProfilePopupViewModel getProfile() {
    return profile;
  }

  public static ProfileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileDialogBinding)bind(component, view, R.layout.profile_dialog);
  }

  @NonNull
  public static ProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfileDialogBinding)inflateInternal(inflater, R.layout.profile_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfileDialogBinding)inflateInternal(inflater, R.layout.profile_dialog, null, false, component);
  }
}
