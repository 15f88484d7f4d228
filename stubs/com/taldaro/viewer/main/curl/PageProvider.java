// Stand-in for the outside open-source OpenGL page-curl view (not served by any registry), written
// from its callers: the page source of CurlView. It counts the book's pages and gives the bitmap of
// a page from the reader's page cache.
package com.taldaro.viewer.main.curl;

import android.graphics.Bitmap;

import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.util.PageLayout;

/** The pages a CurlView turns through. */
public class PageProvider {

    /** The number of pages CurlView can show: indices 0 to getPageCount() - 1. */
    public int getPageCount() {
        return BookConfig.totalPage;
    }

    /** The bitmap of page index, or null if it can't be loaded. */
    public Bitmap getPageBitmap(int index) {
        return PageLayout.getInstance().getBitmap2(index);
    }
}
