/*
 * Sends tracking calls through one static entry point to the tracker last passed to setTracker.
 * Until a tracker is set, every call is dropped by the safe call and returns null.
 */
package app.analytics

object AnalyticsFacade {
    private var tracker: AnalyticsTracker? = null

    @JvmStatic
    fun trackScreen(screen: String) = tracker?.trackScreen(screen)

    @JvmStatic
    fun trackEvent(category: String, action: String) = tracker?.trackEvent(category, action)

    @JvmStatic
    fun trackTimedEvent(category: String, action: String, time: Long) = tracker?.trackTimedEvent(category, action, time)

    @JvmStatic
    fun trackEventWithLabel(category: String, action: String, label: String) =
        tracker?.trackEventWithLabel(category, action, label)

    @JvmStatic
    fun trackParams(map: Map<String, String>) = tracker?.trackParams(map)

    /**
     * Replaces any earlier tracker. Calls made before this reach no tracker.
     */
    @JvmStatic
    fun setTracker(newTracker: AnalyticsTracker) {
        tracker = newTracker
    }
}
