/*
 * Subscribes to EventBus between register and unregister and turns viewer events into EventTracker
 * calls. Most handlers log the page that PageLayout currently shows rather than data from the
 * event, while bookmarks use the event's own page index.
 */
package app.tracking

import app.viewer.state.MediaStates
import app.viewer.state.PageIndexEvent
import app.viewer.state.QuizStates
import app.viewer.state.SourceCodes
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.util.PageLayout
import com.squareup.otto.Subscribe

class AnalyticsEventSubscriber {
    /**
     * Fetched once, but currentPage is read when each event arrives.
     */
    private val store: PageLayout = PageLayout.getInstance()

    fun register() {
        EventBus.register(this)
    }

    fun unregister() {
        EventBus.unregister(this)
    }

    @Subscribe
    fun onAudioNoteSaved(event: SourceCodes.SourcePath) {
        // Only source 701 is logged; any other SourcePath event is ignored.
        if (event.source == 701) {
            EventTracker.logAudioNoteSaved()
        }
    }

    @Subscribe
    fun onAudioPlay(event: MediaStates.MediaSourceSnapshot?) {
        EventTracker.logAudioPlay(this.store.currentPage)
    }

    @Subscribe
    fun onBookmarkAdded(event: PageIndexEvent.PageIndexHolder) {
        EventTracker.logBookmark(event.pageIndex)
    }

    @Subscribe
    fun onClearAnswered(event: QuizStates.QuizMarker?) {
        EventTracker.logClearAnswered(this.store.currentPage)
    }

    @Subscribe
    fun onVideoPlay(event: MediaStates.VideoStateSnapshot?) {
        EventTracker.logVideoPlay(this.store.currentPage)
    }
}
