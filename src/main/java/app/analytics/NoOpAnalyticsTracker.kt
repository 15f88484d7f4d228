/*
 * Implements AnalyticsTracker with every method body empty, so installing it through
 * AnalyticsFacade.setTracker accepts every event and records none. The constructor takes a Context
 * but does not keep it.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("VisibleForTests")
class NoOpAnalyticsTracker(context: Context) : AnalyticsTracker {

    override fun trackScreen(screen: String) {
    }

    override fun trackEvent(category: String, action: String) {
    }

    override fun trackTimedEvent(category: String, action: String, time: Long) {
    }

    override fun trackEventWithLabel(category: String, action: String, label: String) {
    }

    override fun trackVariableEvent(category: String, variable: String, label: String, value: Long) {
    }

    override fun trackParams(map : Map<String, String>) {
    }
}
