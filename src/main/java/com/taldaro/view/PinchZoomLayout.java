/*
 * Scales every child through the view scale properties, driven by a ScaleGestureDetector fed from
 * onTouchEvent. Each pinch step multiplies currentScale by the detector's factor and passes the
 * result to zoomTo, which clamps it, applies pivot and scale, and tells the listener when the
 * scale crosses PinchListeners.scaleThreshold. Taking the first finger's ACTION_DOWN is what lets
 * a later second finger arrive here.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that zooms its content with two fingers, between 1x and MAX_SCALE, around the pinch
 * point. The listener hears when the content leaves and comes back to 1x.
 */
public class PinchZoomLayout extends FrameLayout {

	public static final float MAX_SCALE = 3f;

	private final ScaleGestureDetector scaleDetector;
	private PinchListeners.OnZoomListener zoomListener;
	/**
	 * Always within 1..MAX_SCALE once set by zoomTo; starts at 1, unzoomed.
	 */
	private float currentScale = 1f;
	private boolean fitPageMode = false;

	public PinchZoomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scales compound: at 2x, a factor of 1.25 asks for 2.5x.
				zoomTo(currentScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public void setOnZoomListener(PinchListeners.OnZoomListener listener) {
		zoomListener = listener;
	}

	/** In fit-page mode the whole page is shown at 1x; a new mode starts unzoomed. */
	public void setFitPageMode(boolean fitPageMode) {
		this.fitPageMode = fitPageMode;
		zoomTo(1f, 0f, 0f);
	}

	public boolean isFitPageMode() {
		return fitPageMode;
	}

	public float getCurrentScale() {
		return currentScale;
	}

	public void zoomTo(float scale, float focusX, float focusY) {
		float previous = currentScale;
		// Clamp example: 2.5 × 1.5 = 3.75 becomes 3; anything below 1 becomes 1.
		currentScale = Math.max(1f, Math.min(scale, MAX_SCALE));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.setPivotX(focusX);
			child.setPivotY(focusY);
			child.setScaleX(currentScale);
			child.setScaleY(currentScale);
		}
		if (zoomListener != null) {
			// Only a crossing fires: 1.0 to 1.2 calls onZoomIn, 1.2 to 2 calls nothing, and 1.5
			// back to 1 calls onZoomOut.
			boolean wasZoomed = previous > PinchListeners.scaleThreshold;
			boolean zoomed = currentScale > PinchListeners.scaleThreshold;
			if (zoomed && !wasZoomed) {
				zoomListener.onZoomIn();
			} else if (!zoomed && wasZoomed) {
				zoomListener.onZoomOut();
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Two fingers are a pinch: the layout takes them from its children.
		return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, even ones this method then returns false for.
		scaleDetector.onTouchEvent(event);
		// The first finger is kept (the page's views above let it through), so that a second one
		// comes here as a pinch rather than to the scroll view that holds the page.
		return event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1
				|| currentScale > 1f || super.onTouchEvent(event);
	}
}
