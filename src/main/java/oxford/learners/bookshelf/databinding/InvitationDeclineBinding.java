/*
 * Holds typed references to the views of the ces_invitation_decline layout, among them an accept
 * button and a decline button, and provides static factories to inflate that layout or bind a view
 * already inflated from it. The short overloads pass DataBindingUtil's default component on to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout and cast the result to this type. The fields are final and are filled once by the
 * constructor.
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
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public abstract class InvitationDeclineBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final RelativeLayout content;
	@NonNull
	public final AppCompatButton acceptButton;
	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final AppCompatButton declineButton;

	/**
	 * Forwards the component, root and observed local field count to ViewDataBinding, then stores
	 * each view as given. Argument order alone decides which view becomes container, content,
	 * frame and the rest.
	 */
	protected InvitationDeclineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView icon, RelativeLayout content, AppCompatButton acceptButton, FrameLayout frame, AppCompatButton declineButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.icon = icon;
		this.content = content;
		this.acceptButton = acceptButton;
		this.frame = frame;
		this.declineButton = declineButton;
	}

	@NonNull
	public static InvitationDeclineBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static InvitationDeclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InvitationDeclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (InvitationDeclineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ces_invitation_decline, parent, attachToParent, component);
	}

	@NonNull
	@Deprecated
	public static InvitationDeclineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and attachToParent false, so the returned root is detached from
		// any view hierarchy.
		return (InvitationDeclineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ces_invitation_decline, null, false, component);
	}

	public static InvitationDeclineBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InvitationDeclineBinding bind(@NonNull View view, @Nullable Object component) {
		return (InvitationDeclineBinding)ViewDataBinding.bind(component, view, R.layout.ces_invitation_decline);
	}
}
