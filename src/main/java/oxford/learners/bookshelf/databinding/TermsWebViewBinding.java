/*
 * View binding for the terms_web_view layout with a LinearLayout root, a text view and a WebView.
 * inflate builds the view tree and hands it to bind. bind looks up the two children in order and
 * either returns the binding or throws, naming the first id that was not found.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oxford.learners.bookshelf.R;

public final class TermsWebViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final WebView webView;

  private TermsWebViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.textView = textView;
    this.webView = webView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsWebViewBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out of this block with id set to the lookup that failed, so the
    // message names that view. The web view is searched only after the text view is found.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TermsWebViewBinding((LinearLayout) view, textView, webView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TermsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here and attaching happens below. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.terms_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
