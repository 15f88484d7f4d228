/*
 * Static geometry that maps page content coordinates to on-screen positions. setImageSize stores
 * the content size from book info. setDisplayMetrics derives the content-to-view scale and the top
 * and left offsets for the current layout. getPageRect fits a page rectangle into a view for the
 * orientation and layout. The add and remove offset helpers move positions between view and page
 * coordinates; PageLayout's pages per view and left page decide which page carries the left
 * offset.
 */
package com.taldaro.viewer;

import android.content.res.Configuration;
import android.graphics.Rect;

import com.taldaro.viewer.util.PageLayout;

public class PageGeometry {

	public static final int LAYOUT_NONE = 0;
	public static final int LAYOUT_SINGLE = 1;
	public static final int LAYOUT_DOUBLE = 2;
	public static final int LAYOUT_TRIPLE = 3;

	public static int contentHeight;
	public static int contentWidth;
	public static float aspectRatio;

	public static int leftOffset = 0;
	public static int topOffset = 0;
	public static int displayHeight;
	public static int displayWidth;
	public static int viewWidth;
	public static int viewHeight;

	/**
	 * Set to content size divided by view size, e.g. 1000 / 500 = 2.0. toDisplayX(100) then gives
	 * 200, so these methods scale view positions up into content units, truncating toward zero.
	 */
	public static float contentToViewScale;

	public static int toDisplayXf(float x) {
		return (int) (x * contentToViewScale);
	}

	public static int toDisplayX(int x) {
		return (int) (x * contentToViewScale);
	}

	public static int toDisplayYf(float y) {
		return (int) (y * contentToViewScale);
	}

	public static int toDisplayY(int y) {
		return (int) (y * contentToViewScale);
	}

	/**
	 * w2 is the page width when the page fills height h. If it is wider than half the view, width
	 * is limited to w/2 and height scaled to match. Example: content 1000x1400, view 1600x900
	 * gives w2 = 642, which is not above 800, so the result is Rect(0, 0, 642, 900).
	 */
	private static Rect fitTwoPageRect(final Rect rect, int w, int h) {
		Rect r = new Rect(0, 0, contentWidth, contentHeight);

		int w2 = r.width() * h / r.height();
		int off2 = Math.max(0, (h - rect.height()) / 2);

		if (w2 > w / 2) {
			int w3 = w / 2;
			int h3 = r.height() * w3 / r.width();

			return new Rect(0, off2, w3, off2 + h3);
		} else {
			int off1 = Math.max(0, (w - w * 2) / 2);
			return new Rect(off1, 0, off1 + w2, h);
		}
	}

	/**
	 * Offsets centre the scaled page in the view. Example: content 1000x1400, view 1080x1920 gives
	 * rect 1371 wide and 1512 tall. The vertical offset is (1920 - 1512) / 2 = 204 and the
	 * horizontal offset is 0, so the result is Rect(0, 204, 1080, 1716).
	 */
	private static Rect fitPortraitRect(final Rect rect, final int view_width,
		final int view_height) {
		int offset_vertical;
		int offset_horizontal;
		offset_vertical = Math.max(0, (view_height - rect.height()) / 2);
		offset_horizontal = Math.max(0, (view_width - rect.width()) / 2);

		return new Rect(offset_horizontal, offset_vertical, offset_horizontal +
			view_width, offset_vertical + rect.height());
	}

	private static Rect fitSinglePageRect(final Rect rect, final int view_width,
		final int view_height) {
		// A landscape book either fits the view's height, centred across, or fits its width,
		// centred down, depending on whether the height-fitted width fits. A book of any other
		// orientation is top-aligned at full width and its width-fitted height.
		if (BookConfig.isLandscape()) {
			if (view_width >= rect.width()) { // single horizental fit

				int offset_horizontal;
				offset_horizontal = Math.max(0, (view_width - rect.width()) / 2);

				return new Rect(offset_horizontal, 0, offset_horizontal + rect
					.width(), view_height);

			} else { // vertical fit

				int offset_vertical;
				offset_vertical = Math.max(0, (view_height - rect.height()) / 2);

				return new Rect(0, offset_vertical, view_width, offset_vertical +
					rect.height());

			}
		} else {
			return new Rect(0, 0, view_width, rect.height());
		}
	}

	public static Rect getPageRect(int orientation, int layoutType, int w, int h) {
		Rect rect = new Rect();
		// rect.right is the page width when fitted to height h, and rect.bottom the page height
		// when fitted to width w. Integer division throws ArithmeticException if no content size
		// has been set yet.
		rect.right = h * contentWidth / contentHeight;
		rect.bottom = contentHeight * w / contentWidth;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			return fitPortraitRect(rect, w, h);
		} else {
			switch (layoutType) {
				case LAYOUT_SINGLE: {
					return fitSinglePageRect(rect, w, h);
				}
				case LAYOUT_DOUBLE: {
					return fitTwoPageRect(rect, w, h);
				}
				// Layouts other than single and double, such as triple or none, get full width at
				// the width-fitted height.
				default: {
					return new Rect(0, 0, w, rect.height());
				}
			}

		}
	}

	public static void setImageSize(final int w, final int h) {
		// Stores height over width, e.g. 1400 / 1000 = 1.4. Float division by a width of 0 gives
		// infinity rather than throwing.
		aspectRatio = (float) h / w;
		contentWidth = w;
		contentHeight = h;
	}

	public static void setDisplayMetrics(final int mode, final int viewWidth, final
	int viewHeight, final int
		topoffset, final int leftoffset, final int screenWidth) {
		// A positive left offset means the page is fitted to the view's height, so the scale comes
		// from heights; otherwise it comes from widths.
		if (leftoffset > 0) {
			contentToViewScale = (float) contentHeight / viewHeight;
		} else {
			contentToViewScale = (float) contentWidth / viewWidth;
		}
		PageGeometry.viewWidth = viewWidth;
		PageGeometry.viewHeight = viewHeight;
		PageGeometry.topOffset = topoffset;
		PageGeometry.leftOffset = leftoffset;

		// Double layout recomputes the offsets. Content 1400 high at scale 2 fills 700 of a 900
		// view, so topOffset becomes 100. A view 900 wide on a 2000 screen gets leftOffset 100.
		if (mode == LAYOUT_DOUBLE) {
			if (viewHeight > (contentHeight / contentToViewScale)) {
				PageGeometry.topOffset = (int) ((viewHeight - (contentHeight /
					contentToViewScale)) / 2);
			}
			if (viewWidth < screenWidth / 2) {
				PageGeometry.leftOffset = Math.max(0, ((screenWidth / 2) - viewWidth));
			}
		}
	}

	/**
	 * Returns the top offset that centres a width-fitted page vertically. Example: content
	 * 1000x1400, view 1080x1920 gives a page 1512 tall and an offset of 204; a page as tall as the
	 * view or taller gives 0.
	 */
	public static int centerOffsetY(final int viewWidth, final int viewHeight) {
		Rect rect = new Rect();
		rect.right = viewHeight * contentWidth / contentHeight;
		rect.bottom = viewWidth * contentHeight / contentWidth;

		if (rect.height() < viewHeight) {
			return (viewHeight - rect.height()) / 2;
		} else {
			return 0;
		}
	}

	/**
	 * Single layout shifts every page by leftOffset. Double layout shifts only the left page and
	 * returns the right page's position unchanged. Layout none or any other count returns 0
	 * whatever pos is.
	 */
	public static int addPageOffset(final int pageNum, final int pos) {
		PageLayout pageLayout = PageLayout.getInstance();
		boolean isLeft = pageLayout.getLeftPageIndex() == pageNum;
		int type = pageLayout.getPagesPerView();

		switch (type) {
			case LAYOUT_NONE:
				return 0;
			case LAYOUT_SINGLE: {
				return pos + leftOffset;
			}
			case LAYOUT_DOUBLE: {
				if (isLeft) {
					return pos + leftOffset;
				} else {
					return pos;
				}
			}
			default: {
				return 0;
			}
		}
	}

	public static int addTopOffset(final int pos) {
		return pos + topOffset;
	}

	public static int removePageOffsetF(final int pageNum, final float pos) {
		return removePageOffset(pageNum, (int) pos);
	}

	/**
	 * Reverses addPageOffset for the same layout and page. The float variant above truncates pos
	 * toward zero first.
	 */
	public static int removePageOffset(final int pageNum, final int pos) {
		PageLayout pageLayout = PageLayout.getInstance();
		boolean isLeft = pageLayout.getLeftPageIndex() == pageNum;
		int type = pageLayout.getPagesPerView();
		switch (type) {
			case LAYOUT_NONE: {
				return 0;
			}
			case LAYOUT_SINGLE: {
				return pos - leftOffset;
			}
			case LAYOUT_DOUBLE: {
				if (isLeft) {
					return pos - leftOffset;
				} else {
					return pos;
				}
			}
			default: {
				return 0;
			}
		}
	}

	public static int removeTopOffsetF(final float pos) {
		return removeTopOffset((int) pos);
	}

	/**
	 * Reverses addTopOffset, e.g. 150 with topOffset 100 gives 50.
	 */
	public static int removeTopOffset(final int pos) {
		return pos - topOffset;
	}

	public static void setScreenSize(final int screenWidth, final int screenHeight) {
		PageGeometry.displayWidth = screenWidth;
		PageGeometry.displayHeight = screenHeight;
	}
}
