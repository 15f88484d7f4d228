/*
 * Declares the typed view fields for the bookshelf_section layout and the static entry points that
 * create a binding for it through the data binding library. Every bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.bookshelf_section. The overloads
 * without a component argument pass DataBindingUtil's default component. The library then returns
 * the concrete subclass, whose constructor fills these fields.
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
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class BookshelfSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The subclass assigns the fields once, here. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected BookshelfSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView primaryText, FrameLayout leftFrame,
      FrameLayout rightFrame, AppCompatImageView icon, AppCompatTextView label,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.icon = icon;
    this.label = label;
    this.actionButton = actionButton;
  }

  public static BookshelfSectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated bookshelf_section layout, because
    // the library picks the concrete binding class by layout id.
    return (BookshelfSectionBinding)ViewDataBinding.bind(component, view, R.layout.bookshelf_section);
  }

  @NonNull
  public static BookshelfSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component-taking overload below, which inflates with no parent and
    // does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return (BookshelfSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookshelfSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bookshelf_section, null, false, component);
  }
}
