/*
 * Builds a title-less dialog containing only a ProgressBar on a transparent window, so just the
 * spinner shows; back and outside taps cannot close it, so whoever shows it must dismiss it.
 */
package com.taldaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while the viewer writes files (for example the pages' drawings). It
 * cannot be cancelled by the user; on tablets it leaves the screen behind undimmed.
 */
public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context, boolean isTablet) {
		super(context);
		// A window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		setCancelable(false);
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			if (isTablet) {
				window.setDimAmount(0f);
			}
		}
	}
}
