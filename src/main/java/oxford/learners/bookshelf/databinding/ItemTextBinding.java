/*
 * View binding for the item_text layout that wraps a FrameLayout root and one AppCompatTextView.
 * inflate creates the view tree and passes it to bind, which looks up the text view by id and
 * either builds the binding or throws if the view is absent.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class ItemTextBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ItemTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View view) {
    int id;
    // Labelled block: a failed lookup breaks out to the error path, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ItemTextBinding((FrameLayout) view, textView);
    }
    // Turns the numeric id into its resource name, so the message names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the view is
    // added below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
