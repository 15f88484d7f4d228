/*
 * Puts an on/off switch in front of PinchZoomLayout's touch handling: while interrupted, both
 * overrides return false before calling super.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pinch-zoom layout of one page. While interrupted (the pen is drawing) it lets every touch
 * through to the page, so a stroke is not taken as a pinch.
 */
public class PinchPageLayout extends PinchZoomLayout {

	private boolean interrupted = false;

	public PinchPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterrupt(boolean interrupt) {
		interrupted = interrupt;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Because super is skipped, the scale detector receives no events, so no pinch can start
		// or continue mid-stroke.
		return !interrupted && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !interrupted && super.onTouchEvent(event);
	}
}
