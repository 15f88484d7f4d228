/*
 * Decides whether the screen shows one page or a pair of pages, derives the page size from the
 * screen, and serves page and thumbnail bitmaps to the viewer. init reads the display size and
 * adds the navigation bar when the device has one. It sets layoutMode to 1 for portrait or 2 for
 * landscape, and computeLayout then passes the resulting page rectangle and offsets to
 * PageGeometry. Page bitmaps are kept in three slots chosen by page modulo 3 and loaded through
 * AppConstants.loadPageBitmap on a miss. Thumbnails go through the shared BitmapLruCache.
 * PageLoader sets currentPage, and the left and right page indices follow from it.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.WindowManager;

import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import app.system.SystemUI.NavigationBarDetector;
import app.system.SystemUI.NavigationBarSize;

/**
 * 화면 비율에 따라 한페이지씩 보여줄지 두페이지씩 보여줄지 판단함.<br>
 * 페이지 비율값도 여기서 가져오고 페이지 이미지 비트맵도 처리함.
 * */
public class PageLayout
{
	/**
	 * Slot index is page % CACHE_SIZE, so pages 2, 5 and 8 share slot 2 and push each other out.
	 */
	private static final int CACHE_SIZE = 3;
	private static volatile PageLayout instance = new PageLayout();

	/**
	 * 페이지 비트맵 정보를 가지는 구조체<br>
	 * bitmap, page number (key) 두 개의 값을 가진다.
	 * */
	private static class PageSlot
	{
		public int pageIndex = -1;
		public Bitmap bitmap;

		public PageSlot()
		{

		}

		/**
		 * pageIndex is left unchanged, so getBitmap2 notices the recycled bitmap and loads the
		 * page again.
		 */
		public void recycle()
		{
			if (bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
		}
	}

	private final BitmapLruCache _bitmapLruCache;
	private final PageSlot[] _pageSlots;

	private PageLayout()
	{
		// Fills every slot up front so no lookup ever meets a null slot.
		_bitmapLruCache = BitmapLruCache.getInstance();

		_pageSlots = new PageSlot[CACHE_SIZE];

		for (int i = 0; i < CACHE_SIZE; ++i)
			_pageSlots[i] = new PageSlot();
	}

	public static PageLayout getInstance()
	{
		// release sets instance to null, so the next call here builds a fresh layout with new
		// slots.
		if (instance == null)
		{
			synchronized (PageLayout.class)
			{
				if (instance == null)
				{
					instance = new PageLayout();
				}
			}
		}
		return instance;
	}

	/**
	 * pagesPerView is 1 or 2. layoutMode is 1 for portrait and 2 for landscape, and init decides
	 * it.
	 */
	private int pagesPerView = 1;
	private int layoutMode = 1;

	private int screenWidth;
	private int screenHeight;

	/**
	 * 페이지 너비와 높이
	 * */
	private int pageWidth;

	private int pageHeight;

	/**
	 * 가장 최근에 이동한 페이지 번호.
	 * */
	private int currentPage;
	private boolean sinked = false;

	private void computeLayout(int width, int height)
	{

		int offsetX = 0;
		int offsetY = 0;

		// PageGeometry supplies the page rectangle for the current mode and page count, and its
		// top-left corner becomes the drawing offset.
		final Rect rect = PageGeometry.getPageRect(layoutMode, pagesPerView, width,
				height);

		offsetY = rect.top;
		offsetX = rect.left;

		pageWidth = rect.width();
		pageHeight = rect.height();
		// A single page in landscape is centred vertically with PageGeometry.centerOffsetY instead
		// of using the rectangle's top.
		if (layoutMode == 2 && pagesPerView == 1)
		{
			offsetY = PageGeometry.centerOffsetY(width, height);
		}

		PageGeometry.setDisplayMetrics(pagesPerView, pageWidth, screenHeight, offsetY,
				offsetX, width);
	}

	public void init(Context context, int ppv)
	{
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		// If navigation bar exists, consider it as part of the screen
		if (context.getResources().getBoolean(R.bool.has_navigation_bar))
		{
			// When the detector returns true, the bar height is added to screenHeight. Otherwise
			// the same amount is added to screenWidth.
			if (NavigationBarDetector.hasNavigationBarByHeight(context))
			{
				screenHeight += NavigationBarSize.getNavigationBarHeight(context);
			}
			else
			{
				screenWidth += NavigationBarSize.getNavigationBarHeight(context);
			}
		}

		// Taller than wide is portrait (1). Square or wider is landscape (2).
		layoutMode = screenHeight > screenWidth ? 1 : 2;

		// Must run after layoutMode is set, because setPagesPerView forces one page in portrait.
		setPagesPerView(ppv);

		computeLayout(screenWidth, screenHeight);
		PageGeometry.setScreenSize(screenWidth, screenHeight);
	}

	public int togglePagesPerView()
	{
		if (pagesPerView == 1)
		{
			pagesPerView = 2;
		}
		else
		{
			pagesPerView = 1;
		}

		// Recomputes the layout using the screen size saved by init.
		computeLayout(screenWidth, screenHeight);

		return pagesPerView;
	}

	public Bitmap getCroppedBitmap(int page, int offsetX, int offSetY, int nWidth,
			int nHeight)
	{
		Bitmap source = null;
		int slotIndex = page % CACHE_SIZE;
		PageSlot slot = _pageSlots[slotIndex];

		source = slot.bitmap;
		// On a slot miss the page is decoded straight from disk without filling the slot. On a hit
		// the slot bitmap is reused.
		if (slot.pageIndex != page || source == null || source.isRecycled())
		{
			synchronized (this)
			{
				source = AppConstants.loadPageBitmap(page);
			}
		}

		// The crop rectangle must lie inside the page bitmap, or Bitmap.createBitmap throws.
		return Bitmap.createBitmap(source, offsetX, offSetY, nWidth, nHeight);
	}

	public int getLeftPageIndex()
	{
		return normalizeLeft(currentPage);
	}

	public int normalizeLeft(int left)
	{
		// Snaps an index to the left page of its spread. With 2 pages per view in left-to-right
		// order, 5 becomes 4. In right-to-left order, 4 becomes 3 and 5 stays 5. With one page per
		// view, any index % 1 is 0, so right-to-left decrements every index.
		if (BookConfig.leftToRight && left % pagesPerView > 0)
			left--;
		if (!BookConfig.leftToRight && left % pagesPerView == 0)
			left--;

		return left;
	}

	/**
	 * 1이면 portrait, 2면 paired
	 * */
	public int getLayoutMode()
	{
		return layoutMode;
	}

	public int getViewHeight()
	{
		// Portrait uses the full screen height, and landscape uses the computed page height.
		return (layoutMode == 1) ? screenHeight : pageHeight;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public int getPagesPerView()
	{
		// Portrait always reports one page, whatever pagesPerView holds.
		if (layoutMode == 1)
			return 1;

		return pagesPerView;
	}

	public int getViewWidth()
	{
		return (layoutMode == 1) ? screenWidth : pageWidth;
	}

	public int getRightPageIndex()
	{
		return normalizeRight(currentPage + 1);
	}

	public int normalizeRight(int right)
	{
		// With 2 pages in left-to-right order, current page 4 passes 5, which stays 5, and current
		// page 5 passes 6, which becomes 5. In right-to-left order, 5 becomes 4 and 6 stays 6.
		if (BookConfig.leftToRight && right % pagesPerView == 0)
			right--;
		if (!BookConfig.leftToRight && right % pagesPerView > 0)
			right--;

		return right;
	}

	public int getPageHeight()
	{
		return pageHeight;
	}

	public boolean isPageVisible(int pageNum)
	{
		// A page is visible when it is the current page in one-page view, or either page of the
		// spread in paired landscape view.
		final boolean onePage = isOnePagePerView() && getCurrentPage() == pageNum;
		final boolean twoPages = isPairedView()
				&& (getLeftPageIndex() == pageNum || getRightPageIndex() == pageNum);

		return onePage || twoPages;
	}

	public boolean isTwoPageMode()
	{
		return layoutMode == 2;
	}

	public boolean isOnePagePerView()
	{
		return pagesPerView == 1;
	}

	public boolean isPortrait()
	{
		return layoutMode == 1;
	}

	public boolean isSinked()
	{
		return sinked;
	}

	public boolean isPairedView()
	{
		return layoutMode == 2 && pagesPerView == 2;
	}

	public Bitmap getCurrentBitmap()
	{
		return getBitmap2(currentPage);
	}

	public Bitmap getBitmap2(int pageNum)
	{
		Bitmap bitmap = null;
		// The lock serialises slot reads and loads between PageLoader's background task and
		// callers on other threads.
		synchronized (this)
		{
			int slotIndex = pageNum % CACHE_SIZE;

			if (_pageSlots[slotIndex].pageIndex == pageNum
					&& _pageSlots[slotIndex].bitmap != null
					&& !_pageSlots[slotIndex].bitmap.isRecycled())
			{
				// 캐시에 있을 경우에는 그냥 재활용함
			}
			else
			{
				// A miss decodes the page from disk and overwrites the slot, replacing whatever
				// page shared it. For example, loading page 4 replaces page 1 in slot 1.
				_pageSlots[slotIndex].bitmap = AppConstants.loadPageBitmap(pageNum);
				_pageSlots[slotIndex].pageIndex = pageNum;
			}
			bitmap = _pageSlots[slotIndex].bitmap;
		}
		return bitmap;
	}

	/**
	 * 해당 페이지의 썸네일 이미지를 리턴함.
	 * 
	 * 비트맵 캐시에 저장되어 있거나 또는 thumbnail 폴더에서 해당 페이지 번호를 가진
	 * 비트맵을 리턴함.
	 * */
	public Bitmap getThumbnail(int pageNum)
	{
		Bitmap thumbnail = _bitmapLruCache.get(pageNum);
		if (thumbnail == null || thumbnail.isRecycled())
		{
			Drawable td = AppConstants.getThumbnailDrawable(pageNum);
			if (td instanceof BitmapDrawable)
			{
				BitmapDrawable btd = (BitmapDrawable) td;
				Bitmap bitmap = btd.getBitmap();
				// Keeps the source width and sets the height to width times
				// PageGeometry.aspectRatio. For example, 200 wide at a ratio of 1.5 gives 200 by
				// 300.
				thumbnail = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(),
						(int) (bitmap.getWidth() * PageGeometry.aspectRatio), true);
			}
			// Stored under the page number so later calls skip decoding from disk.
			_bitmapLruCache.put(pageNum, thumbnail);
		}

		return thumbnail;
	}

	public void release()
	{
		// Empties and drops the shared cache, recycles every slot bitmap and clears the singleton.
		// Slot bitmaps already handed out become unusable.
		_bitmapLruCache.release();

		for (PageSlot slot : _pageSlots)
		{
			slot.recycle();
		}

		instance = null;
	}

	public void setCurrentPage(int page)
	{
		currentPage = page;
	}

	public void setPagesPerView(int ppv)
	{
		// ppv is applied only in landscape and when BookConfig.orientation is not 2. Otherwise one
		// page is forced.
		if (layoutMode != 1 && BookConfig.orientation != 2)
		{
			pagesPerView = ppv;
		}
		else
		{
			pagesPerView = 1;
		}
	}

	public void setSinked(boolean sinked)
	{
		this.sinked = sinked;
	}
}
