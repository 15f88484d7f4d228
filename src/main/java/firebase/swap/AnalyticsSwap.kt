/*
 * Holds the a_2.c() monitor while running block between a_2.e(analytics) and a_2.e with the
 * earlier a_2.a() result, which is restored even on exceptions.
 */
package firebase.swap

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a_2

fun runWithAnalytics(
    analytics: FirebaseAnalytics,
    block: () -> Unit
) {
    synchronized(a_2.c()) {
        val previous = a_2.a()
        a_2.e(analytics)
        try {
            block()
        } finally {
            a_2.e(previous)
        }
    }
}
