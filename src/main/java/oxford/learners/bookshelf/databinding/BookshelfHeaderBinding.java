/*
 * Gives typed access to the three text views and one image view of the bookshelf_header layout, on
 * top of the Android data binding base class. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the bookshelf_header layout id, and every bind overload
 * ends in the base class bind with that same id. The overloads without a component argument fill
 * in DataBindingUtil's default component. The data binding runtime picks the concrete subclass,
 * which looks up the child views and passes them into the protected constructor.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BookshelfHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Subclasses pass views they have already looked up, so the public fields are final and set only
   * here; _localFieldCount is the number of observable fields the subclass watches.
   */
  protected BookshelfHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatImageView icon,
      AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.thirdText = thirdText;
  }

  @NonNull
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the new root has no layout parameters from a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.bookshelf_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, oxford.learners.bookshelf.R.layout.bookshelf_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated bookshelf_header layout, because the layout id is
   * fixed in the call below.
   */
  public static BookshelfHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelfHeaderBinding)bind(component, view, oxford.learners.bookshelf.R.layout.bookshelf_header);
  }
}
