/*
 * Abstract data binding class for the activity_header layout: it holds final references to five
 * views of that layout and offers static bind and inflate factories. Each factory passes the
 * layout resource id to the ViewDataBinding helpers, which build the concrete binding for that
 * layout, and the result is cast to this type. The plain overloads only add DataBindingUtil's
 * default component and forward to the deprecated overloads, so every path ends in bind or
 * inflateInternal.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class ActivityHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The views arrive in an order that differs from the field order, and the subclass passes them
   * by position, so any change here needs a matching change in that call.
   */
  protected ActivityHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout,
      AppCompatButton button, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  public static ActivityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns a binding built for activity_header.
    return (ActivityHeaderBinding)bind(component, view, R.layout.activity_header);
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHeaderBinding)inflateInternal(inflater, R.layout.activity_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (ActivityHeaderBinding)inflateInternal(inflater, R.layout.activity_header, null, false, component);
  }
}
