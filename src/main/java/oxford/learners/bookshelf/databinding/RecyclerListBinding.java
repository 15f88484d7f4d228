/*
 * Looks up the screen's views once and keeps them as final fields, so callers reach them without
 * findViewById. inflate creates the layout and hands the root to bind. bind searches the tree for
 * each required id in turn, and for the included header it builds a BookshopHeaderBinding from the
 * view it found. A binding is constructed only after every view has been found; otherwise bind
 * throws.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

/**
 * View binding for R.layout.recycler_list, the bookshop screen: the included header
 * (headerBinding), the featured rows (listView), and the product grid (secondaryList) with its
 * title and empty text inside contentLayout.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final BookshopHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView titleText;

  private RecyclerListBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView emptyText,
      @NonNull final BookshopHeaderBinding headerBinding, @NonNull final RecyclerView listView,
      @NonNull final RecyclerView secondaryList, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent to apply to, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attaching is
    // done by hand below, so the same root is bound in both cases.
    final View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull final View rootView) {
    // The first id that is missing is named in the exception, so a binding never holds null.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // lookup failed, with id naming that view.
    missingId: {
      id = R.id.contentLayout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      final View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header's root view becomes its own binding, so callers reach the header's views
      // through headerBinding.
      final BookshopHeaderBinding binding_headerBinding = BookshopHeaderBinding.bind(headerBinding);

      id = R.id.listView;
      final RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      final RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new RecyclerListBinding((LinearLayout) rootView, contentLayout, emptyText,
          binding_headerBinding, listView, secondaryList, titleText);
    }
    // getResourceName gives the full package:type/name form, so a missing list view is reported by
    // a name ending in id/listView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
