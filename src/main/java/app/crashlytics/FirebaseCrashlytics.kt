/*
 * Adds a crashlytics property on Firebase that returns FirebaseCrashlytics.getInstance(), and a
 * deprecated helper that runs a configuration block on a CrashlyticsBuilder wrapping this
 * instance.
 */
package app.crashlytics

import app.crashlytics.FirebaseCrashlytics
import firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() {
        return FirebaseCrashlytics.getInstance()
    }

@Deprecated(
    "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
fun FirebaseCrashlytics.configureCrashlytics(init: CrashlyticsBuilder.() -> Unit) {
    val cls = CrashlyticsBuilder(this)
    init(cls)
}
