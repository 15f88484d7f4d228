/*
 * Concrete binding for invitation_banner that owns three included child bindings and keeps them in
 * step with itself. The constructor maps views and includes into a ten-slot array, registers each
 * child and invalidates everything. invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindings each also reach the three children. onFieldChange turns a reported child change
 * into a dirty bit on this binding.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class InvitationBannerBindingImpl extends InvitationBannerBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The includes sit under slot 0, the root, and take slots 1 to 3, with their layouts
		// listed in the same order. The ids below take slots 4 to 9, giving the ten slots passed
		// to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[]{"ces_invitation_accepted", "ces_invitation_decline", "ces_invitation_error"}, new int[]{1, 2, 3}, new int[]{R.layout.ces_invitation_accepted, R.layout.ces_invitation_decline, R.layout.ces_invitation_error});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.action_row, 4);
		sViewsWithIds.put(R.id.message_text, 5);
		sViewsWithIds.put(R.id.banner_container, 6);
		sViewsWithIds.put(R.id.subtitle_text, 7);
		sViewsWithIds.put(R.id.title_text, 8);
		sViewsWithIds.put(R.id.pager, 9);
	}

	/**
	 * Bits 0x1, 0x2 and 0x4 mark a change in the decline, error and accepted child, and 0x8 is the
	 * value invalidateAll stores.
	 */
	private long mDirtyFlags = -1;

	public InvitationBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private InvitationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 3 matches the three ids, 0 to 2, that onFieldChange handles.
		super(bindingComponent, root, 3, (com.taldaro.olb.invitation.InvitationBanner) bindings[0], (InvitationAcceptedBinding) bindings[1], (android.widget.LinearLayout) bindings[4], (InvitationDeclineBinding) bindings[2], (ActivityHeaderBinding) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.viewpager2.widget.ViewPager2) bindings[9], (android.widget.FrameLayout) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
		this.banner.setTag(null);
		// Marks each child as contained in this binding, so a rebind a child requests is routed
		// through this one.
		setContainedBinding(this.acceptedLayout);
		setContainedBinding(this.declineLayout);
		setContainedBinding(this.errorLayout);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.acceptedLayout.setLifecycleOwner(lifecycleOwner);
		this.declineLayout.setLifecycleOwner(lifecycleOwner);
		this.errorLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reads its own flags under the lock, then asks each child outside the lock. Any child
			// with pending bindings makes the whole banner pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (acceptedLayout.hasPendingBindings()) {
			return true;
		}
		if (declineLayout.hasPendingBindings()) {
			return true;
		}
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8L;
		}
		acceptedLayout.invalidateAll();
		declineLayout.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean setVariable(int localFieldId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// For example, a decline change with fieldId 0 sets 0x1, and an error change after it
		// makes the flags 0x3. Any other fieldId or local id returns false and leaves the flags
		// unchanged.
		switch (localFieldId) {
			case 0:
				return onChangeDecline((InvitationDeclineBinding) object, fieldId);
			case 1:
				return onChangeError((ActivityHeaderBinding) object, fieldId);
			case 2:
				return onChangeAccepted((InvitationAcceptedBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeDecline(InvitationDeclineBinding Decline, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeError(ActivityHeaderBinding Error, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAccepted(InvitationAcceptedBinding Accepted, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The flags are cleared first, then each child runs its own pending bindings through
			// executeBindingsOn.
			mDirtyFlags = 0L;
		}
		ViewDataBinding.executeBindingsOn(acceptedLayout);
		ViewDataBinding.executeBindingsOn(declineLayout);
		ViewDataBinding.executeBindingsOn(errorLayout);
	}
}
