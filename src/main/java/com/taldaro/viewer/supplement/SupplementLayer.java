package com.taldaro.viewer.supplement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The supplement panel of the reading screen (id supplementPanel). It holds the open supplement
 * views (answer sheet, image, video), each under its state id, so their state can be saved and
 * posted again after a restart.
 */
public class SupplementLayer extends FrameLayout {

	public SupplementLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
