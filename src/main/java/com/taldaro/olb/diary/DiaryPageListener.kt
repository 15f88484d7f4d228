/*
 * Logs which reward-board scene is shown each time the pager selects a page.
 */
package com.taldaro.olb.diary

import androidx.viewpager.widget.ViewPager
import app.tracking.EventTracker

/**
 * Reward-board page listener: even pages are the night sky ("Star"), odd pages the sticker grid
 * ("Medal"); the scene is logged when a page is selected.
 */
class DiaryPageListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Page 0 logs "Star", 1 "Medal", 2 "Star" again.
        EventTracker.logScene(if (position % 2 == 0) "Star" else "Medal")
    }
}
