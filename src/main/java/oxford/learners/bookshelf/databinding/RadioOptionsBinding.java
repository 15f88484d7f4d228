/*
 * View-binding holder for layout p: a RelativeLayout root with a close button, title text, three
 * radio buttons, a RadioGroup and footer text. inflate inflates the layout without attaching it,
 * optionally adds the root to the parent, and then calls bind. bind looks up each child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding never switches to other
 * views.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import oxford.learners.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton closeButton;

  @androidx.annotation.NonNull
  public final AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final AppCompatRadioButton option1;

  @androidx.annotation.NonNull
  public final AppCompatRadioButton option2;

  @androidx.annotation.NonNull
  public final AppCompatRadioButton option3;

  @androidx.annotation.NonNull
  public final RadioGroup optionGroup;

  @androidx.annotation.NonNull
  public final AppCompatTextView footerText;

  private RadioOptionsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageButton closeButton, @androidx.annotation.NonNull AppCompatTextView titleText,
      @androidx.annotation.NonNull AppCompatRadioButton option1,
      @androidx.annotation.NonNull AppCompatRadioButton option2,
      @androidx.annotation.NonNull AppCompatRadioButton option3, @androidx.annotation.NonNull RadioGroup optionGroup,
      @androidx.annotation.NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.optionGroup = optionGroup;
    this.footerText = footerText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RadioOptionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated against a null root and returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioOptionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so the attach happens before
    // bind runs. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RadioOptionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception below. For
    // example, if R.id.n is absent, option1 is null, the loop of checks stops there, and the
    // message names R.id.n; the later ids are never checked.
    missingId: {
      id = R.id.l;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n;
      AppCompatRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.o;
      AppCompatRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.p;
      AppCompatRadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.q;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.r;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a view of another type
      // throws ClassCastException even after all seven children are found.
      return new RadioOptionsBinding((RelativeLayout) rootView, closeButton, titleText, option1,
          option2, option3, optionGroup, footerText);
    }
    // getResourceName turns the int id into its package:type/name string for the message. It
    // throws Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
