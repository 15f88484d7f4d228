/*
 * Holds typed references to the invitation_banner layout: a root InvitationBanner, plain views
 * such as the pager, texts and container, and three nested bindings for the accepted, decline and
 * error layouts included in it. Static inflate and bind overloads produce an instance. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout and cast the result.
 * All fields are final and are set once by the constructor.
 */
package oxford.learners.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taldaro.olb.invitation.InvitationBanner;

import oxford.learners.bookshelf.R;

public abstract class InvitationBannerBinding extends ViewDataBinding {
	@NonNull
	public final InvitationBanner banner;
	/**
	 * The nested bindings are ViewDataBinding objects rather than views. A caller reaches an
	 * included layout's views through them, for example acceptedLayout.actionButton.
	 */
	@NonNull
	public final InvitationAcceptedBinding acceptedLayout;
	@NonNull
	public final LinearLayout actionRow;
	@NonNull
	public final InvitationDeclineBinding declineLayout;
	/**
	 * Holds the binding of the included ces_invitation_error layout, exposed through the
	 * ActivityHeaderBinding type.
	 */
	@NonNull
	public final ActivityHeaderBinding errorLayout;
	@NonNull
	public final AppCompatTextView messageText;
	@NonNull
	public final ViewPager2 pager;
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;

	/**
	 * Stores each argument in its field in the order given. The caller supplies the nested
	 * bindings already built, along with the local field count they are observed under.
	 */
	protected InvitationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, InvitationBanner banner, InvitationAcceptedBinding acceptedLayout, LinearLayout actionRow, InvitationDeclineBinding declineLayout, ActivityHeaderBinding errorLayout, AppCompatTextView messageText, ViewPager2 pager, FrameLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
		this.acceptedLayout = acceptedLayout;
		this.actionRow = actionRow;
		this.declineLayout = declineLayout;
		this.errorLayout = errorLayout;
		this.messageText = messageText;
		this.pager = pager;
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public static InvitationBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static InvitationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InvitationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (InvitationBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.invitation_banner, parent, attachToParent, component);
	}

	@NonNull
	@Deprecated
	public static InvitationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (InvitationBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.invitation_banner, null, false, component);
	}

	public static InvitationBannerBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static InvitationBannerBinding bind(@NonNull View view, @Nullable Object component) {
		return (InvitationBannerBinding)ViewDataBinding.bind(component, view, R.layout.invitation_banner);
	}
}
