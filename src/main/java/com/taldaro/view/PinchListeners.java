/*
 * Holds the zoom listener interface and scaleThreshold, a mutable static that every pinch layout
 * reads when deciding zoom in or out.
 */
package com.taldaro.view;

/**
 * Callbacks and constants of the pinch-zoom layouts.
 */
public final class PinchListeners {

	/** A page counts as zoomed while its scale is above this. */
	public static float scaleThreshold = 1.01f;

	private PinchListeners() {
	}

	public interface OnZoomListener {
		void onZoomIn();

		void onZoomOut();
	}
}
