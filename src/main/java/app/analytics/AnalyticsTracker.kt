/*
 * A contract only: every call takes plain strings, a timed event adds a Long duration, a variable
 * event a Long value, and trackParams a whole string map.
 */
package app.analytics

/**
 * Screen and event tracking that AnalyticsFacade forwards to; NoOpAnalyticsTracker is the
 * implementation in the tree.
 */
interface AnalyticsTracker {
    fun trackScreen(screen: String)

    fun trackEvent(category: String, action: String)

    fun trackTimedEvent(category: String, action: String, time: Long)

    fun trackEventWithLabel(category: String, action: String, label: String)

    fun trackVariableEvent(category: String, variable: String, label: String, value: Long)

    fun trackParams(map: Map<String, String>)
}
