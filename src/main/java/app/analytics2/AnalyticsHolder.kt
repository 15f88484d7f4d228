/*
 * Holds one lazily created FirebaseAnalytics in a volatile top-level variable guarded by a public
 * lock, which other code also uses to swap the instance. It also adds builder-style extensions
 * that apply a block to an EventBuilder or ConsentSettings and pass the result to the analytics
 * object.
 */
package app.analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import firebase.core.FirebaseEntry
import firebase.core.app

val FirebaseEntry.instanceX: FirebaseAnalytics
    get() {
        // Double-checked locking: the volatile read skips the lock once the instance is set. The
        // second check inside the lock keeps two racing threads from both creating an instance.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseEntry.app().n())
                }
            }
        }
        return instance!!
    }

@Volatile
var instance: FirebaseAnalytics? = null

@Deprecated(
    message = "Migrate to use the KTX API from the main module: "
        + "https://firebase.google.com/docs/android/kotlin-migration."
)
fun FirebaseAnalytics.logEvent(name: String, block: (EventBuilder) -> Unit) {
    val builder = EventBuilder().apply(block)
    c(name, builder.build())
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: "
        + "https://firebase.google.com/docs/android/kotlin-migration."
)
fun FirebaseAnalytics.setDefaultParams(block: (ConsentSettings) -> Unit) {
    val consentSettings = ConsentSettings().apply(block)
    f(consentSettings.getConsentMap())
}

val lock = Any()
