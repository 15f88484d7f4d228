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

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !drawing && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !drawing && super.onTouchEvent(ev);
	}
}
