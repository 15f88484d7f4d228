/*
 * Base type for the bookshelf header's data binding: it holds the three views the generated
 * subclass finds and offers static ways to create or attach the binding. Each public factory
 * without a component argument passes DataBindingUtil's default component to a deprecated
 * overload. That overload asks the data binding runtime for the binding of
 * fragment_bookshelf_header and casts it to this type. The subclass does the lookup and calls the
 * protected constructor with the views it found.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

/**
 * Binding for the bookshelf header included in fragment_bookshelf: the list/grid toggle, the
 * search field and its clear button.
 */
public abstract class SearchBarBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatImageButton viewTypeButton;

  @androidx.annotation.NonNull
  public final AppCompatEditText searchInput;

  @androidx.annotation.NonNull
  public final AppCompatImageButton searchClear;

  protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton viewTypeButton, AppCompatEditText searchInput,
      AppCompatImageButton searchClear) {
    // _localFieldCount goes straight to ViewDataBinding; SearchBarBinding2Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTypeButton = viewTypeButton;
    this.searchInput = searchInput;
    this.searchClear = searchClear;
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment, the same as the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchBarBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the named layout and returns the binding the runtime creates for
    // it, so the cast holds only for fragment_bookshelf_header.
    return (SearchBarBinding2)inflateInternal(inflater, R.layout.fragment_bookshelf_header, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static SearchBarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (SearchBarBinding2)inflateInternal(inflater, R.layout.fragment_bookshelf_header, null, false, component);
  }

  @Deprecated
  public static SearchBarBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Fails unless the view was inflated from fragment_bookshelf_header.
    return (SearchBarBinding2)ViewDataBinding.bind(component, view, R.layout.fragment_bookshelf_header);
  }
}
