/*
 * Shows a popup anchored to another view, the aligner, and animates its inner wrapper in and out.
 * Call bind before open or close: it stores the aligner and finds the wrapper by id. It then moves
 * the wrapper to the aligner's left edge in portrait or its top edge otherwise, and chooses the
 * matching vertical or horizontal animations. open plays the show animation and makes the popup
 * visible. close deselects the aligner and hides the popup, straight away or after the hide
 * animation.
 */
package com.taldaro.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.fenvezo.widget.ViewAnimator;
import com.fenvezo.widget.listener.AnimationListenerCallback;
import com.taldaro.viewer.R;
import com.taldaro.viewer.view.BaseOverlayView;

import org.jetbrains.annotations.Nullable;

public abstract class AlignedPopupView extends BaseOverlayView {

	private View aligner;

	private ViewGroup wrapper;

	private int showAnimation = R.anim.popup_show_vertical;

	private int hideAnimation = R.anim.popup_hide_vertical;

	public AlignedPopupView(final Context context, final
		AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only positive values are written, so -1 leaves that margin as it was. For example, top -1
	 * and left 120 set only leftMargin to 120. A view whose layout params carry no margins is left
	 * unchanged.
	 */
	private void applyMargins(final View v, final int top, final int left) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			if (top > 0) {
				params.topMargin = top;
			}
			if (left > 0) {
				params.leftMargin = left;
			}
			v.setLayoutParams(params);
		}
	}

	@Override
	public void close(final boolean animate) {
		super.close(animate);
		if (animate) {
			ViewAnimator.playAnimationWithListener(getContext(), wrapper, hideAnimation,
				new AnimationListenerCallback() {
					@Override
					public void onAnimationEnd(@Nullable final Animation animation) {
						// isOpened is checked again when the animation ends. A popup reopened
						// while the hide animation was running therefore stays visible, and its
						// aligner stays selected.
						if (!AlignedPopupView.this.isOpened()) {
							AlignedPopupView.this.aligner.setSelected(false);
							AlignedPopupView.this.setVisibility(View.GONE);
						}
					}
				}
			);
		} else {
			this.aligner.setSelected(false);
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public void open(final int orientation) {
		super.open(orientation);
		ViewAnimator.playAnimation(getContext(), wrapper, showAnimation);
		setVisibility(View.VISIBLE);
	}

	public View getAligner() {
		return aligner;
	}

	public ViewGroup getWrapper() {
		return wrapper;
	}

	/**
	 * Unchecks every button of the aligner's RadioGroup parent, if it has one. bind calls this
	 * each time it runs.
	 */
	public void clearRadioCheck() {
		final ViewParent parent = aligner.getParent();
		if (parent instanceof RadioGroup) {
			((RadioGroup) parent).clearCheck();
		}
	}

	public void bind(@NonNull final View aligner, final int orientation, final int
		wrapperID) {
		this.aligner = aligner;
		// The wrapper is looked up among this view's own children, so wrapperID must be an id in
		// this popup's layout. open, close and setPosition all use wrapper, so bind has to run
		// first.
		wrapper = (ViewGroup) findViewById(wrapperID);
		setPosition(orientation);
		setAnimation(orientation);
		clearRadioCheck();
	}

	protected void setAnimation(final int orientation) {
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			showAnimation = R.anim.popup_show_vertical;
			hideAnimation = R.anim.popup_hide_vertical;
		} else {
			showAnimation = R.anim.popup_show_horizontal;
			hideAnimation = R.anim.popup_hide_horizontal;
		}
	}

	/**
	 * Any orientation value other than portrait takes the top-edge branch. getLeft and getTop are
	 * 0 until the aligner has been laid out, and a 0 margin is skipped by applyMargins.
	 */
	protected void setPosition(final int orientation) {
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			applyMargins(wrapper, -1, aligner.getLeft());
		} else {
			applyMargins(wrapper, aligner.getTop(), -1);
		}
	}
}
