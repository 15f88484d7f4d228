/*
 * Concrete binding for the ces_invitation_accepted layout. The constructor maps the inflated views
 * into a six-slot array, hands them to the parent type's fields and marks everything dirty. It
 * observes no variables or fields, so executeBindings only clears the dirty flags, and
 * hasPendingBindings reports whether a rebind is still owed.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class InvitationAcceptedBindingImpl extends InvitationAcceptedBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 of the mapped array is the root, which the private constructor stores as footer.
		// These ids fill slots 1 to 5, which it casts into icon, container, actionButton,
		// buttonRow and title.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.icon, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.action_button, 3);
		sViewsWithIds.put(R.id.button_row, 4);
		sViewsWithIds.put(R.id.title, 5);
	}

	/**
	 * Starts with every bit set, so the binding counts as pending from construction until
	 * executeBindings first runs.
	 */
	private long mDirtyFlags = -1;

	public InvitationAcceptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private InvitationAcceptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.LinearLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.RelativeLayout) bindings[0]);
		this.footer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int localFieldId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
