// Stand-in for the outside open-source OpenGL page-curl view (not served by any registry), written
// from its callers. It draws no curl: it is a plain ImageView that shows the current page's bitmap
// and keeps the current index; a horizontal swipe (down to up) turns to the next page (to the
// left) or the previous one (to the right), within its PageProvider's pages, and reports the new
// page to the reader's page loader as a page jump does (page changed, then preload).
package com.taldaro.viewer.main.curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.util.PageLoader;

import app.viewer.state.PageViewState;

/** Shows one page and turns pages on a horizontal swipe. */
public class CurlView extends ImageView {

    private PageProvider pageProvider;
    private int currentIndex = 0;
    private float downX;
    private boolean tracking = false;

    public CurlView(Context context) {
        super(context);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null clears the provider; then the view turns no pages. */
    public void setPageProvider(PageProvider provider) {
        pageProvider = provider;
    }

    /** Makes index the current page and shows its bitmap from the provider. */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        if (pageProvider != null) {
            setPageBitmap(pageProvider.getPageBitmap(index));
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Shows bitmap as the current page. */
    public void setPageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * Follows one finger from down to up. A horizontal move longer than the paging slop (and a
     * tenth of the width) turns the page: to the left shows the next page, to the right the
     * previous one.
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                tracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    float dx = event.getX() - downX;
                    int minDistance = Math.max(ViewConfiguration.get(getContext()).getScaledPagingTouchSlop(), getWidth() / 10);
                    if (Math.abs(dx) >= minDistance) {
                        turnTo(dx < 0 ? currentIndex + 1 : currentIndex - 1);
                    }
                }
                tracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
    }

    private void turnTo(int index) {
        if (pageProvider == null || index < 0 || index >= pageProvider.getPageCount()) return;
        setCurrentIndex(index);
        PageLoader loader = PageLoader.getInstance();
        loader.sendPageMessage(PageLoader.MSG_PAGE_CHANGED, index);
        loader.sendPageMessage(PageLoader.MSG_PRELOAD, index);
        EventBus.post(new PageViewState.PagePerViewState(1, index));
    }

    /** The stand-in has no render thread to pause. */
    public void onPause() {
    }

    /** The stand-in has no render thread to resume. */
    public void onResume() {
    }
}
