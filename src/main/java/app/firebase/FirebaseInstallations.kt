/*
 * Adds FirebaseEntry extensions that return FirebaseInstallations, either for the default app
 * through the property or for a given FirebaseApp.
 */
package app.firebase

import com.google.firebase.FirebaseApp
import app.firebase.FirebaseInstallations
import firebase.FirebaseEntry

val FirebaseEntry.firebaseInstallations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

fun FirebaseEntry.getFirebaseInstallations(app: FirebaseApp): FirebaseInstallations {
    return FirebaseInstallations.getInstance(app)
}
