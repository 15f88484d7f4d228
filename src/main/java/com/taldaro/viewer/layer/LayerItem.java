/*
 * Parses a page element's rectangle attribute into view coordinates and applies them to a view as
 * position and FrameLayout size. Each constructor reads "Rect", or "CheckRect" when Rect is empty,
 * and splits it on commas into left, top, width and height. It then divides these by a ratio,
 * optionally after subtracting a LayerOptions offset and before adding a view offset.
 */
package com.taldaro.viewer.layer;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taldaro.viewer.focus.PageArea;

import lib.xmlparser.LObject;

public class LayerItem {

	private static final String RECT_KEY = "Rect";
	private static final String CHECK_RECT_KEY = "CheckRect";
	private static final String SEPARATOR = ",";
	/**
	 * TYPE_RECT through TYPE_THREE serve as indexes 0 to 3 into the split left, top, width and
	 * height values.
	 */
	private static final int TYPE_RECT = 0;
	private static final int TYPE_CHECK_RECT = 1;

	private static final int TYPE_TWO = 2;
	private static final int TYPE_THREE = 3;

	public float left = -1;
	public float top = -1;
	public int width = -1;
	public int height = -1;

	/**
	 * Example: Rect "100,50,200,80" with pageRatio 2 gives left 50, top 25, width 100, height 40.
	 * A value that fails to parse leaves its field and every later field at -1, which isValid
	 * rejects.
	 */
	public LayerItem(LObject object, float pageRatio) {
		String[] xy = splitRect(getRectValue(chooseRectKey(object), object));
		try {
			left = Float.parseFloat(xy[TYPE_RECT]) / pageRatio;
			top = Float.parseFloat(xy[TYPE_CHECK_RECT]) / pageRatio;
			width = (int) (Float.parseFloat(xy[TYPE_TWO]) / pageRatio);
			height = (int) (Float.parseFloat(xy[TYPE_THREE]) / pageRatio);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The offset is in unscaled units: with offsetX 20 and ratio 2, an x of 100 gives left (100 -
	 * 20) / 2 = 40. Width and height are scaled but not offset.
	 */
	public LayerItem(LObject object, LayerOptions options) {
		String[] xy = splitRect(getRectValue(chooseRectKey(object), object));
		try {
			left = (Float.parseFloat(xy[TYPE_RECT]) - options.offsetX) / options.ratio;
			top = (Float.parseFloat(xy[TYPE_CHECK_RECT]) - options.offsetY) / options.ratio;
			width = (int) (Float.parseFloat(xy[TYPE_TWO]) / options.ratio);
			height = (int) (Float.parseFloat(xy[TYPE_THREE]) / options.ratio);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * offsetX and offsetY are added after scaling, so they are in view units.
	 */
	public LayerItem(LObject linkObject, LayerOptions options, int offsetX, int offsetY) {
		this(linkObject, options);
		left += offsetX;
		top += offsetY;
	}

	public static String[] splitRect(String rectValue) {
		return ((rectValue != null) ? rectValue.split(SEPARATOR) : null);
	}

	public static String chooseRectKey(LObject object) {
		return (TextUtils.isEmpty(object.getValue(RECT_KEY)) ? CHECK_RECT_KEY : RECT_KEY);
	}

	public static String getRectValue(String rectKey, LObject object) {
		return (TextUtils.isEmpty(object.getValue(rectKey)) ? null : object.getValue(rectKey));
	}

	public RectF toRectF() {
		RectF rect = new RectF();
		rect.left = left;
		rect.top = top;
		rect.right = rect.left + width;
		rect.bottom = rect.top + height;

		return rect;
	}

	public boolean isValid() {
		return (left >= 0) && (top >= 0) && (width > 0) && (height > 0);
	}

	public void applyTo(View view) {

		view.setX(left);
		view.setY(top);
		view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
	}

	public static class LayerOptions {

		public float offsetX = 0;
		public float offsetY = 0;
		public float ratio = 1;

		public LayerOptions(float ratio) {
			this.ratio = ratio;
		}

		public LayerOptions(float ratio, float left, float top) {
			this.offsetX = left;
			this.offsetY = top;
			this.ratio = ratio;
		}

		public LayerOptions(PageArea pageArea) {
			offsetX = pageArea.left;
			offsetY = pageArea.top;
			ratio = pageArea.ratio;
		}
	}
}
