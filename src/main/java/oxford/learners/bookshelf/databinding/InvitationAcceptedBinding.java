/*
 * Holds typed references to the views of the ces_invitation_accepted layout and offers static ways
 * to get an instance, either by inflating that layout or by binding to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout and cast the result to this type. The view fields are final and are filled once by
 * the constructor, which a concrete subclass calls with views it has already located.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class InvitationAcceptedBinding extends ViewDataBinding {
	@NonNull
	public final ImageView icon;
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final LinearLayout buttonRow;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final RelativeLayout footer;

	/**
	 * Passes the component, root and number of observed local fields to ViewDataBinding, then
	 * stores each view exactly as given. The argument order, not any id, decides which located
	 * view lands in which field.
	 */
	protected InvitationAcceptedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, FrameLayout container, AppCompatButton actionButton, LinearLayout buttonRow, AppCompatTextView title, RelativeLayout footer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.container = container;
		this.actionButton = actionButton;
		this.buttonRow = buttonRow;
		this.title = title;
		this.footer = footer;
	}

	@NonNull
	public static InvitationAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static InvitationAcceptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InvitationAcceptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When attachToParent is false, parent is used only for inflation and the returned
		// binding's root is not added to it. A null parent is allowed here.
		return (InvitationAcceptedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ces_invitation_accepted, parent, attachToParent, component);
	}

	@NonNull
	@Deprecated
	public static InvitationAcceptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (InvitationAcceptedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ces_invitation_accepted, null, false, component);
	}

	public static InvitationAcceptedBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InvitationAcceptedBinding bind(@NonNull View view, @Nullable Object component) {
		return (InvitationAcceptedBinding)ViewDataBinding.bind(component, view, R.layout.ces_invitation_accepted);
	}
}
