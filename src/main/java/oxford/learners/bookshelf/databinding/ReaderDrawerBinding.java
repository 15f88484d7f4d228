/*
 * Exposes the views of the reader_drawer layout together with a ContainerViewModel variable. These
 * views are two DrawerLayouts, content and menu FrameLayouts, a toolbar ConstraintLayout with back
 * and close buttons, a logo and title texts, plus the nested ContainerMenuBinding for the menu
 * included in the layout. The static inflate and bind factories all resolve to
 * R.layout.reader_drawer. ReaderDrawerBindingImpl fills the fields from its mapped view array and
 * implements setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldaro.olb.ContainerViewModel;

import oxford.learners.bookshelf.R;

public abstract class ReaderDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout menuFrame;

  @NonNull
  public final DrawerLayout menuDrawer;

  @NonNull
  public final ContainerMenuBinding containerMenu;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView pageTitle;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ContainerViewModel mViewModel;

  /**
   * ReaderDrawerBindingImpl passes views positionally from its bindings array. For example,
   * bindings[0] becomes drawerLayout, bindings[1] becomes menuDrawer and bindings[2] becomes
   * containerMenu, so reordering these parameters would put views in the wrong fields.
   */
  protected ReaderDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout contentFrame, AppCompatTextView titleText,
      FrameLayout menuFrame, DrawerLayout menuDrawer, ContainerMenuBinding containerMenu,
      ImageButton closeButton, ConstraintLayout toolbarLayout, AppCompatImageButton backButton,
      AppCompatImageView logoImage, AppCompatTextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.menuFrame = menuFrame;
    this.menuDrawer = menuDrawer;
    this.containerMenu = containerMenu;
    this.closeButton = closeButton;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.pageTitle = pageTitle;
  }

  /**
   * ReaderDrawerBindingImpl also reaches this through setVariable when the variable id is 3.
   */
  public abstract void setViewModel(@Nullable ContainerViewModel viewModel);

  @Nullable
  public ContainerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ReaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The default component is added here; attachToRoot only takes effect with a non-null root.
   */
  @NonNull
  public static ReaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at this call. The included container_menus layout is inflated
    // with it and later exposed through containerMenu.
    return ViewDataBinding.<ReaderDrawerBinding>inflateInternal(inflater, R.layout.reader_drawer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderDrawerBinding>inflateInternal(inflater, R.layout.reader_drawer, null, false, component);
  }

  /**
   * The view must come from reader_drawer, since the final bind checks it against that resource.
   */
  public static ReaderDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the inherited bind.
    return (ReaderDrawerBinding)bind(component, view, R.layout.reader_drawer);
  }
}
