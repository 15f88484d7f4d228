// Stand-in for the data-binding runtime (not served by any registry here), written from its callers.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** The text setter the bindings call: it leaves the view alone when the text is unchanged. */
public class TextViewBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(old)) {
        return;
      }
    } else if (text != null && old != null && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }
}
