package com.fenvezo.wrapper;

/**
 * There are no default methods, so implementers must supply both callbacks.
 */
public interface ImageLoadCallback {
	/**
	 * Called when an action is successfully completed.
	 */
	void onSuccess();

	/**
	 * Called when an error has occurred when attempting to fulfill an action.
	 */
	void onError();
}
