/*
 * Base binding type for the fragment_bookshelf_footer layout, exposing no view fields or variables
 * of its own. Static inflate and bind overloads that take no component supply DataBindingUtil's
 * default component and forward to the component-taking overloads. Those inflate or bind
 * R.layout.fragment_bookshelf_footer through ViewDataBinding and cast the result to this type. An
 * instance also appears as the footer field of the bookshelf fragment binding.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class FragmentBookshelfFooterBinding extends ViewDataBinding {
  protected FragmentBookshelfFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static FragmentBookshelfFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentBookshelfFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBookshelfFooterBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentBookshelfFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // When root is null, attachToRoot has no effect and the inflated view comes back detached.
    return (FragmentBookshelfFooterBinding)inflateInternal(inflater, R.layout.fragment_bookshelf_footer, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentBookshelfFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (FragmentBookshelfFooterBinding)inflateInternal(inflater, R.layout.fragment_bookshelf_footer, null, false, component);
  }

  @Deprecated
  public static FragmentBookshelfFooterBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated footer view tree instead of inflating a new one.
    return (FragmentBookshelfFooterBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bookshelf_footer);
  }
}
