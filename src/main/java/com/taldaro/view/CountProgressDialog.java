/*
 * Modal progress dialog with a title, an animated spinner image and a count text built from the
 * current count and a fixed maximum. The constructor builds the layout, shows a count of 0 and
 * dims the window behind to half. Window attach and detach callbacks keep a flag, so dismiss only
 * acts while the dialog is showing and attached.
 */
package com.taldaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvezo.IpfResources;
import com.taldaro.viewer.R;

public class CountProgressDialog extends Dialog {

	private final TextView countView;

	/**
	 * Fixed at construction. updateCount reuses it and does not clamp count against it.
	 */
	private final int maxCount;

	private final ImageView spinnerView;

	private final TextView titleView;

	private boolean attached = false;

	public CountProgressDialog(final Context context, final String spinner_title,
		final int max) {
		super(context, IpfResources.style.progress_dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.count_progress_dialog);

		titleView = (TextView) findViewById(R.id.spinner_title);
		titleView.setText(spinner_title);

		countView = (TextView) findViewById(R.id.spinner_count);
		countView.setText(context.getString(IpfResources.string.progress_count, 0, max));

		spinnerView = (ImageView) findViewById(R.id.spinner_image);
		spinnerView.setBackgroundResource(R.drawable.spinner_animation);

		maxCount = max;
		dimBackground();
	}

	private boolean isAttached() {
		return attached;
	}

	private void dimBackground() {
		final Window window = getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.5f;
		window.setAttributes(params);
	}

	public void updateCount(final int count) {
		countView.setText(getContext().getString(IpfResources.string.progress_count, count, maxCount));
	}

	@Override
	public void dismiss() {
		// A dialog that is hidden or detached is skipped without error. An
		// IllegalArgumentException from the base dismiss is caught and printed, not thrown.
		if (isShowing() && isAttached()) {
			try {
				super.dismiss();
			} catch (final IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The spinner's frame animation is started here, after the window exists, rather than in
		// the constructor. It runs on both gaining and losing focus; start on a running
		// AnimationDrawable has no effect.
		final Drawable drawable = spinnerView.getBackground();
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
	}
}
