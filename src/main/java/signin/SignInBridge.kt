/*
 * Exposes sign-in actions to WebView JavaScript. Both continue methods start Auth0Login with the
 * given connection and keepSession, then finish the activity. Reload finishes the activity and
 * opens sign-in again through Navigator.
 */
package signin

import android.app.Activity
import android.webkit.JavascriptInterface
import com.taldaro.auth0.Auth0Login
import com.taldaro.olb.Navigator

class SignInBridge(private val activity: Activity, private val keepSession: Boolean) {

    @JavascriptInterface
    fun continueWithConnection(connection: String) {
        Auth0Login(activity, connection, keepSession).login()
        activity.finish()
    }

    @JavascriptInterface
    fun continueWithGoogle(connection: String) {
        // Does the same as continueWithConnection. The connection name decides the provider.
        Auth0Login(activity, connection, keepSession).login()
        activity.finish()
    }

    @JavascriptInterface
    fun reloadSignInWebpage() {
        activity.finish()
        Navigator.openSignin(activity)
    }
}
