/*
 * Holds typed references to the views of the invitation_actions layout, including three buttons
 * and three text lines, and gives static factories to inflate that layout or bind an existing view
 * of it. The short overloads pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout and cast the
 * result. Every view field is final and set once by the constructor, so a subclass must locate all
 * views before calling it.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class InvitationActionsBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatButton firstButton;
	@NonNull
	public final LinearLayout buttonLayout;
	@NonNull
	public final AppCompatButton secondButton;
	@NonNull
	public final AppCompatButton thirdButton;
	@NonNull
	public final ImageView image;
	@NonNull
	public final AppCompatTextView line1;
	@NonNull
	public final AppCompatTextView line2;
	@NonNull
	public final AppCompatTextView line3;

	/**
	 * Forwards the component, root and number of observed local fields to ViewDataBinding and
	 * stores each view in the order given. The argument order, not the view ids, decides which
	 * view ends up in firstButton, line1 and the other fields, so callers must keep that order.
	 */
	protected InvitationActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, LinearLayout buttonLayout, AppCompatButton secondButton, AppCompatButton thirdButton, ImageView image, AppCompatTextView line1, AppCompatTextView line2, AppCompatTextView line3) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.buttonLayout = buttonLayout;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.image = image;
		this.line1 = line1;
		this.line2 = line2;
		this.line3 = line3;
	}

	@NonNull
	public static InvitationActionsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static InvitationActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InvitationActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (InvitationActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.invitation_actions, parent, attachToParent, component);
	}

	@NonNull
	@Deprecated
	public static InvitationActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attachToParent false, so the layout's root comes back
		// detached and without a parent's layout parameters.
		return (InvitationActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.invitation_actions, null, false, component);
	}

	public static InvitationActionsBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InvitationActionsBinding bind(@NonNull View view, @Nullable Object component) {
		return (InvitationActionsBinding)ViewDataBinding.bind(component, view, R.layout.invitation_actions);
	}
}
