/*
 * Stops the pager from turning pages whenever isLocked reports any of its three flags, which
 * callers set from outside; the same test guards both interception and the pager's own touch
 * handling.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be locked: while paging is disabled, while the pen draws on a
 * page, or while a child (a note, a quiz dot) is being dragged, touches go to the page and do not
 * turn it.
 */
public class LockableViewPager extends ViewPager {

	private boolean pagingEnabled = true;
	private boolean drawing = false;
	private boolean childDragging = false;

	public LockableViewPager(Context context) {
		super(context);
	}

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	public void setDrawing(boolean drawing) {
		this.drawing = drawing;
	}

	public void setChildDragging(boolean dragging) {
		childDragging = dragging;
	}

	/**
	 * Any one flag locks: for example, paging enabled but childDragging true still locks.
	 */
	private boolean isLocked() {
		return !pagingEnabled || drawing || childDragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, super never sees the event, so no swipe can start from it.
		return !isLocked() && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !isLocked() && super.onTouchEvent(ev);
	}
}
