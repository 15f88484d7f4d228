/*
 * Concrete binding for the invitation_actions layout. The constructor maps the inflated views into
 * a nine-slot array, passes slots 1 to 8 to the parent type's fields and keeps slot 0, the root,
 * as its own panel. No variables or fields are observed, so a rebind only resets the dirty flags.
 */
package oxford.learners.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oxford.learners.bookshelf.R;

public class InvitationActionsBindingImpl extends InvitationActionsBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot numbers are not in field order: line2 takes slot 6 and line1 takes slot 7. The
		// private constructor casts slot 7 into line1 and slot 6 into line2, so this table and
		// that constructor must change together.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.first_button, 3);
		sViewsWithIds.put(R.id.second_button, 4);
		sViewsWithIds.put(R.id.third_button, 5);
		sViewsWithIds.put(R.id.line2, 6);
		sViewsWithIds.put(R.id.line1, 7);
		sViewsWithIds.put(R.id.line3, 8);
	}

	@NonNull
	private final RelativeLayout panel;
	/**
	 * Every bit is set at the start, so hasPendingBindings is true until executeBindings first
	 * clears it. invalidateAll later sets the flags back to 1.
	 */
	private long mDirtyFlags = -1;

	public InvitationActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private InvitationActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.LinearLayout) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
		this.panel = (android.widget.RelativeLayout) bindings[0];
		// Clears the tag the root carried from the layout now that mapping is done. setRootTag
		// then records this binding on the root view.
		this.panel.setTag(null);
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
