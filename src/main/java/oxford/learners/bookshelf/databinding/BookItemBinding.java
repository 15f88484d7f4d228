/*
 * Gives typed access to the thirteen named views of the book_item layout under its FrameLayout
 * root. inflate builds the view tree and can add it to a parent, then hands it to bind. bind looks
 * up each view by id and throws on the first one it cannot find. It constructs the binding only
 * after every lookup has succeeded, so callers can read the public final fields and getRoot
 * without null checks.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldaro.olb.bookshelf.component.BookStatusButton;

import oxford.learners.bookshelf.R;

/**
 * The references are fixed when bind runs and are never looked up again, so a view swapped into
 * the tree later is not seen through these fields.
 */
public final class BookItemBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final BookStatusButton statusButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ProgressBar loading;

  private BookItemBinding(@NonNull final FrameLayout rootView, @NonNull final AppCompatTextView title,
      @NonNull final LinearLayout container, @NonNull final FrameLayout frame,
      @NonNull final ProgressBar progress, @NonNull final ImageView icon,
      @NonNull final AppCompatImageView image, @NonNull final ImageView thumbnail,
      @NonNull final BookStatusButton statusButton, @NonNull final ImageView badge,
      @NonNull final FrameLayout overlay, @NonNull final ImageView coverImage,
      @NonNull final ImageView bookmark, @NonNull final ProgressBar loading) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.frame = frame;
    this.progress = progress;
    this.icon = icon;
    this.image = image;
    this.thumbnail = thumbnail;
    this.statusButton = statusButton;
    this.badge = badge;
    this.overlay = overlay;
    this.coverImage = coverImage;
    this.bookmark = bookmark;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so the method always gets back the inflated root and never the
    // parent.
    final View root = inflater.inflate(R.layout.book_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemBinding bind(@NonNull final View rootView) {
    // Each lookup searches the views under rootView, in field order. The first missing id stops
    // the method. For example, with no title view the message is "Missing required view with ID: "
    // followed by the full resource name of R.id.title, and the later views are never checked.
    final AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
    if (frame == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
    if (thumbnail == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findChildViewById returns a generic type that is cast on assignment, so a view of another
    // class under status_button throws ClassCastException here.
    final BookStatusButton statusButton = ViewBindings.findChildViewById(rootView, R.id.status_button);
    if (statusButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.status_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
    if (badge == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.badge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final FrameLayout overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
    if (overlay == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.overlay);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover_image);
    if (coverImage == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cover_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView bookmark = ViewBindings.findChildViewById(rootView, R.id.bookmark);
    if (bookmark == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.bookmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    if (loading == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout root to be a FrameLayout. Any other root throws ClassCastException
    // here, even though every lookup before it succeeded.
    return new BookItemBinding((FrameLayout) rootView, title, container, frame, progress, icon,
        image, thumbnail, statusButton, badge, overlay, coverImage, bookmark, loading);
  }
}
