/*
 * Runs block with the given analytics instance swapped in under the shared lock, and restores the
 * previous instance even when block throws.
 */
package firebase.scoped

import app.analytics2.instance
import app.analytics2.lock
import com.google.firebase.analytics.FirebaseAnalytics

fun withAnalytics(
    analytics: FirebaseAnalytics,
    block: () -> Unit
) {
    synchronized(lock) {
        val previous = instance
        instance = analytics
        try {
            block()
        } finally {
            instance = previous
        }
    }
}
