/*
 * Binds the single_frame layout. bind finds the FrameLayout with id frame under the root and keeps
 * it alongside the root. inflate builds the layout, can add it to a parent, and then calls bind.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class SingleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootCopy;

  private SingleFrameBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rootCopy) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets layout params; addView below does the attaching
    // and needs a non-null parent.
    final View root = inflater.inflate(R.layout.single_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFrameBinding bind(@NonNull final View rootView) {
    // The lookup covers the root's descendants, so it matches a child with this id and not the
    // root. If no such child exists, the exception names the full resource name of R.id.frame.
    final FrameLayout rootCopy = ViewBindings.findChildViewById(rootView, R.id.frame);
    if (rootCopy == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a FrameLayout, or this cast throws ClassCastException after the
    // lookup has succeeded.
    return new SingleFrameBinding((FrameLayout) rootView, rootCopy);
  }
}
