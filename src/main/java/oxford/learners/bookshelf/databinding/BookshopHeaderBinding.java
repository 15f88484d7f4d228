/*
 * Finds the five header views by id under one LinearLayout root and holds them as non-null fields.
 * inflate creates the root and passes it to bind. bind looks up each view in turn and either
 * builds the binding or throws, naming the first id it could not find.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

/**
 * View binding for R.layout.bookshop_header: the bookshop's category button and its collapsible
 * search box (open button, input, close button).
 */
public final class BookshopHeaderBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button categoryButton;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ImageButton searchCloseButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton searchOpenButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BookshopHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button categoryButton, @NonNull final LinearLayout searchBox,
      @NonNull final ImageButton searchCloseButton, @NonNull final EditText searchInput,
      @NonNull final ImageButton searchOpenButton) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.searchBox = searchBox;
    this.searchCloseButton = searchCloseButton;
    this.searchInput = searchInput;
    this.searchOpenButton = searchOpenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshopHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshopHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflated unattached, because LayoutInflater returns the parent when attaching, and
    // bind needs the inflated root itself.
    final View root = inflater.inflate(R.layout.bookshop_header, parent, false);
    // Passing attachToParent as true with a null parent fails on addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshopHeaderBinding bind(@NonNull final View rootView) {
    // The first id that is missing is named in the exception, so a binding never holds null.
    int id;
    // A labelled block: each break skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.categoryButton;
      final Button categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.searchBox;
      final LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchCloseButton;
      final ImageButton searchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      final EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchOpenButton;
      final ImageButton searchOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOpenButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new BookshopHeaderBinding((LinearLayout) rootView, categoryButton, searchBox,
          searchCloseButton, searchInput, searchOpenButton);
    }
    // getResourceName gives the full package:type/entry form, such as ...:id/searchInput, for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
