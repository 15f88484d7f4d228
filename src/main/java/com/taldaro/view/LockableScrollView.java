/*
 * Blocks scrolling while drawing is on or scrolling is disabled, and stops taking touches from its
 * children while one of them is dragged. The three flags are set from outside and read on every
 * touch event.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that stops scrolling while the pen draws on the page it holds.
 */
public class LockableScrollView extends ScrollView {

	private boolean drawing = false;
	private boolean scrollEnabled = true;
	private boolean childDragging = false;

	public LockableScrollView(Context context) {
		super(context);
	}

	public LockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawing(boolean drawing) {
		this.drawing = drawing;
	}

	public boolean isDrawing() {
		return drawing;
	}

	/** Off while the page is zoomed out of the scroll's control or a panel holds it. */
	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	/** While a child (a note, a quiz dot) is dragged, the scroll leaves the touches to it. */
	public void setChildDragging(boolean dragging) {
		this.childDragging = dragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuit order means the ScrollView's own intercept logic sees no events while
		// blocked; childDragging is checked only here, so a scroll the view already owns keeps
		// going.
		return !drawing && scrollEnabled && !childDragging && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !drawing && scrollEnabled && super.onTouchEvent(ev);
	}
}
