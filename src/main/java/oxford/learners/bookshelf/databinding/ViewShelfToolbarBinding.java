/*
 * Base binding for the view_shelf_toolbar layout. It holds the toolbar's buttons, text views, icon
 * and container, plus a bindable ToolbarViewModel whose setter is left to a concrete subclass.
 * Inflate and bind overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that take one. Those inflate or bind R.layout.view_shelf_toolbar
 * through ViewDataBinding and cast the result. The constructor only stores the views it is given;
 * the subclass decides which bound view goes into which field.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.olb.bookshelf.view.ToolbarViewModel;

import oxford.learners.bookshelf.R;

public abstract class ViewShelfToolbarBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatImageButton menuButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final AppCompatTextView subtitleText;

  @androidx.annotation.NonNull
  public final AppCompatTextView countText;

  @androidx.annotation.NonNull
  public final AppCompatTextView hintText;

  @androidx.annotation.NonNull
  public final AppCompatButton actionButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconView;

  /**
   * Null until a subclass setter stores a model; getViewModel returns whatever was stored.
   */
  @androidx.databinding.Bindable
  protected ToolbarViewModel viewModel;

  /**
   * ViewShelfToolbarBindingImpl passes 0 as _localFieldCount, so no observable fields are tracked
   * for this layout.
   */
  protected ViewShelfToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton menuButton, AppCompatTextView titleText, FrameLayout container,
      AppCompatTextView subtitleText, AppCompatTextView countText, AppCompatTextView hintText,
      AppCompatButton actionButton, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.hintText = hintText;
    this.actionButton = actionButton;
    this.iconView = iconView;
  }

  /**
   * ViewShelfToolbarBindingImpl implements this by storing the model in viewModel and doing
   * nothing more.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable ToolbarViewModel viewModel);

  @androidx.annotation.Nullable
  public ToolbarViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ViewShelfToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ViewShelfToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewShelfToolbarBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewShelfToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast requires R.layout.view_shelf_toolbar to resolve to a subclass of this type.
    return (ViewShelfToolbarBinding)inflateInternal(inflater, R.layout.view_shelf_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ViewShelfToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ViewShelfToolbarBinding)inflateInternal(inflater, R.layout.view_shelf_toolbar, null, false, component);
  }

  @Deprecated
  public static ViewShelfToolbarBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated toolbar view tree rather than inflating a new one.
    return (ViewShelfToolbarBinding)ViewDataBinding.bind(component, view, R.layout.view_shelf_toolbar);
  }
}
