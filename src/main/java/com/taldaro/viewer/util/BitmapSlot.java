/*
 * Pairs a bitmap with its page index, where -1 means no page.
 */
package com.taldaro.viewer.util;

import android.graphics.Bitmap;

public class BitmapSlot
{
	public int pageIndex = -1;
	public Bitmap bitmap;
}
