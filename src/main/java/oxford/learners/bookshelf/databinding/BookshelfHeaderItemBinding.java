/*
 * Binds the bookshelf_header_item layout with plain view binding, without variables or rebinds.
 * inflate always inflates the layout unattached, adds it to the parent only on request, and then
 * hands the root to bind. bind looks up four required children by id in a fixed order and stops at
 * the first one missing. It then throws a NullPointerException naming that resource, so any
 * binding it returns has all four views non-null.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookshelfHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private BookshelfHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root and not the parent, and
    // bind receives the right view.
    View root = inflater.inflate(oxford.learners.bookshelf.R.layout.bookshelf_header_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfHeaderItemBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break the error names the view that was
    // missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself.
      id = oxford.learners.bookshelf.R.id.header_item_detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = oxford.learners.bookshelf.R.id.header_item_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = oxford.learners.bookshelf.R.id.header_item_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = oxford.learners.bookshelf.R.id.header_item_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new BookshelfHeaderItemBinding((LinearLayout) rootView, detailText, iconImage,
          subtitleText, titleText);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
