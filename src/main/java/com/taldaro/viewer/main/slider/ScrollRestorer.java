/*
 * Stores a vertical scroll amount and a page for a LockableScrollView and applies the scroll later
 * on that view's message queue. Callers set the values with setPendingScroll and the view with
 * setScroller, then call scheduleScroll. The apply step scrolls and then clears the view, the flag
 * and the page, so a scheduled scroll runs once per view set.
 */
package com.taldaro.viewer.main.slider;

import android.os.Handler;
import android.view.View;

import com.taldaro.view.LockableScrollView;

public class ScrollRestorer {

    private static final int SCROLL_DELAY = 48;
    public int pendingScrollY = -1;
    public int pendingPage = -1;
    public boolean hasPendingScroll = false;
    public LockableScrollView scroller = null;

    /**
     * scrollBy is relative, so pendingScrollY is an offset from the current position. With no
     * scroller this returns early and leaves the pending flag set.
     */
    private void applyPendingScroll() {
        if (scroller == null) {
            return;
        }
        scroller.scrollBy(0, pendingScrollY);
        scroller = null;
        hasPendingScroll = false;
        pendingPage = -1;
    }

    public boolean isPending() {
        return hasPendingScroll;
    }

    public void postDelayed(Runnable action) {
        (new Handler()).postDelayed(action, SCROLL_DELAY);
    }

    public void scheduleScroll() {
        // The field is copied first so the null check and the post use the same view.
        View scroller = this.scroller;
        if (scroller != null) {
            scroller.post(this::applyPendingScroll);
        }
    }

    public void setPendingScroll(int pendingPage, int pendingScrollY) {
        hasPendingScroll = true;
        this.pendingPage = pendingPage;
        this.pendingScrollY = pendingScrollY;
    }

    public void setScroller(LockableScrollView scroller) {
        this.scroller = scroller;
    }

}
