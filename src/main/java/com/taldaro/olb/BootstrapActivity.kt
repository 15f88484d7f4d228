/*
 * Acts as the splash screen: it stops when the app's signing signature is not among AppInfo's
 * hashes, otherwise it waits 500 ms and opens the container or the landing screen depending on the
 * stored user. The launch intent's data is passed on, and both routes finish this activity.
 */
package com.taldaro.olb

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.fenvezo.crypto.CryptoUtils
import oxford.learners.bookshelf.R
import org.apache.commons.lang3.ArrayUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BootstrapActivity : Hilt_BootstrapActivity() {
    // Created behind the signature check; its start renews the environment settings.
    private val viewModel: BootstrapViewModel by viewModels()

    private val isUserLoggedIn: Boolean
        get() {
            val preferences = getSharedPreferences("Users", MODE_PRIVATE)
            // Both user_id and username must be non-empty in the "Users" preferences; if either is
            // missing, the landing screen opens.
            if (!preferences.getString("user_id", null).isNullOrEmpty()) {
                if (!preferences.getString("username", null).isNullOrEmpty()) {
                    return true
                }
            }
            return false
        }

    // True when the app signature is not one of the known release signatures.
    private val isSignedWithUntrustedKey: Boolean
        private get() {
            return !ArrayUtils.contains(AppInfo.getSigningKeyHashes(), CryptoUtils.getSignature(this))
        }

    private fun launchHome() {
        Navigator.openContainer(this, intent.data)
        finish()
    }

    private fun launchLogin() {
        Navigator.openLanding(this, intent.data)
        finish()
    }

    private fun navigateNext(activity: BootstrapActivity) {
        if (activity.isUserLoggedIn) {
            activity.launchHome()
        } else {
            activity.launchLogin()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_splash)
        if (isSignedWithUntrustedKey) {
            Log.e("OLB", "Signed Keystore is fraud.")
            finish()
            return
        }
        // Reading the lazy delegate creates the view model here, only after the signature check
        // has passed.
        viewModel
        // Posting on the root view delays navigation by 500 ms; the posted action is not cancelled
        // if the activity finishes first.
        findViewById<View>(android.R.id.content).rootView.postDelayed({ navigateNext(this) }, 500L)
    }
}
