/*
 * Tracks only whether the panel is open. open and close set the flag and do nothing else here, and
 * the orientation and animate arguments are not read. Subclasses that override open or close must
 * call super to keep isOpened correct.
 */
package com.taldaro.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel laid over the pages (table of contents, search, pen and highlighter toolbars) that
 * opens and closes. Subclasses animate; this base keeps whether it is open.
 */
public abstract class BaseOverlayView extends FrameLayout {

	private boolean opened = false;

	public BaseOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return opened;
	}

	/** Opens the panel for the screen orientation (Configuration.ORIENTATION_*). */
	public void open(int orientation) {
		opened = true;
	}

	public void close(boolean animate) {
		opened = false;
	}

	public void close() {
		// Closes with animation by default.
		close(true);
	}
}
