/*
 * Extends EditText to call a listener when the back key is released, before the input method
 * handles it, so the owner can react to the keyboard closing.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that tells its listener when the soft keyboard is closed by the back key, which
 * the view would otherwise not notice.
 */
public class KeyboardDetectableEditText extends EditText {

	public interface OnKeyboardDismissListener {
		void onKeyboardDismiss();
	}

	private OnKeyboardDismissListener keyboardDismissListener;

	public KeyboardDetectableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
		this.keyboardDismissListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only ACTION_UP is checked, so one back press calls the listener once rather than on both
		// down and up. The event still goes to super afterwards, so normal back handling
		// continues.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& keyboardDismissListener != null) {
			keyboardDismissListener.onKeyboardDismiss();
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
