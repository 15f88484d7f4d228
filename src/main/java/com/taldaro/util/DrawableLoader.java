/*
 * Builds a two-state drawable for a choice button from two PNG assets whose names join prefix,
 * type, state and index. Each asset is read on the calling thread, and the drawable is returned
 * even when neither image can be opened, in which case it shows nothing.
 */
package com.taldaro.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Choice-button images from the APK assets: {@code <prefix><type>_on_<index>.png} for the checked
 * state and {@code <prefix><type>_off_<index>.png} otherwise. A missing image leaves its state
 * without a picture.
 */
public final class DrawableLoader {

	private DrawableLoader() {
	}

	public static Drawable load(Context context, String prefix, String type, int index) {
		StateListDrawable drawable = new StateListDrawable();
		Drawable on = fromAsset(context, prefix + type + "_on_" + index + ".png");
		Drawable off = fromAsset(context, prefix + type + "_off_" + index + ".png");
		if (on != null) {
			// The checked state is added before the empty catch-all set because StateListDrawable
			// uses the first state that matches. In the reverse order the off image would always
			// show.
			drawable.addState(new int[] {android.R.attr.state_checked}, on);
		}
		if (off != null) {
			drawable.addState(new int[] {}, off);
		}
		return drawable;
	}

	private static Drawable fromAsset(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return Drawable.createFromStream(in, path);
		} catch (IOException e) {
			return null;
		}
	}
}
