/*
 * Abstract data binding for the landing_page layout, holding one LandingViewModel variable and
 * typed fields for its buttons, texts, separators and containers. More than one configuration of
 * the layout shares this class. The four @Nullable fields (footerLayout, bottomLayout,
 * headerLayout, logoImage) are null in a variant that lacks those views, and the default subclass
 * passes null for all four. The inflate and bind overloads all use the landing_page layout id, so
 * the data binding runtime picks the subclass that matches the inflated variant. Subclasses also
 * implement setLandingItem.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.landing.LandingViewModel;

public abstract class LandingPageBinding extends ViewDataBinding {
  @Bindable
  protected LandingViewModel landingItem;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  /**
   * This field and bottomLayout, headerLayout and logoImage must be null-checked, because the
   * default variant passes null for them.
   */
  @Nullable
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @Nullable
  public final ConstraintLayout bottomLayout;

  @Nullable
  public final ConstraintLayout headerLayout;

  @Nullable
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View separator;

  /**
   * The parameter order differs from the field order, so a subclass must cast its slots in exactly
   * this sequence.
   */
  protected LandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, View divider, AppCompatImageView logoImage,
      ConstraintLayout headerLayout, AppCompatTextView titleText, AppCompatButton secondaryButton,
      AppCompatTextView countText, View separator, ConstraintLayout footerLayout,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout, FrameLayout frameContainer,
      AppCompatButton button1, AppCompatButton button2, AppCompatButton button3,
      AppCompatButton button4, AppCompatButton button5, AppCompatButton button6,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.countText = countText;
    this.separator = separator;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.frameContainer = frameContainer;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.subtitleText = subtitleText;
  }

  /**
   * Both shown implementations only store the reference; neither marks the binding dirty.
   */
  public abstract void setLandingItem(@Nullable LandingViewModel landingItem);

  @Nullable
  public LandingViewModel getLandingItem() {
    // Null until setLandingItem or setVariable has been called.
    return landingItem;
  }

  @NonNull
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument this falls through to the deprecated overload with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.landing_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.landing_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated landing_page variant, because the layout id is fixed
   * below.
   */
  public static LandingPageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LandingPageBinding)bind(component, view, oxford.learners.bookshelf.R.layout.landing_page);
  }
}
