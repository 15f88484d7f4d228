/*
 * Hosts a sign-in page in a WebView and checks each page load for a redirect that ends the flow.
 * onCreate configures the WebView, exposes a SignInBridge to page scripts, generates a value with
 * PkceUtils, keeps it in pendingState and loads the authorize URL built from it. Each page start
 * goes through handleRedirect, which classifies the URL and then posts a result on the EventBus,
 * opens another screen, or lets the WebView continue. Each of the first three cases finishes the
 * activity. ErrorReporter is registered in onCreate and unregistered in onDestroy.
 */
package com.taldaro.olb.account.signin

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.auth.PkceUtils
import com.fenvezo.wrapper.EventBus
import com.taldaro.olb.Navigator
import util.deeplink.DeepLinkClassifier
import events.AuthEvent
import oxford.learners.bookshelf.R
import reporting.ErrorReporter
import signin.SignInBridge

class SigninActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    /**
     * Set in onCreate before the first page load and sent back with a redeemed code, so the
     * receiver gets the same value that built the authorize URL.
     */
    private var pendingState: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        findViewById<View>(R.id.btn_close)!!.setOnClickListener { finish() }

        webView =
            findViewById(R.id.web_view)!!
        val settings = webView.settings
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            saveFormData = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
        }
        webView.webChromeClient = SigninWebChromeClient()
        // Redirects are checked as soon as a page starts loading, not after it finishes.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                bitmap: Bitmap?
            ) {
                handleRedirect(url)
            }
        }
        // Page scripts reach the bridge through the global name olbOfflineClient.
        webView.addJavascriptInterface(SignInBridge(this, false), "olbOfflineClient")

        val pkce = PkceUtils
        pendingState = pkce.generateCodeVerifier()
        webView.loadUrl(pkce.buildAuthorizeUrl(this, pendingState!!))
        // Remote inspection of the WebView is turned on only when the app is built with the
        // debuggable flag set.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        ErrorReporter.register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        ErrorReporter.unregister(this)
    }

    private fun handleRedirect(url: String) {
        val uri = Uri.parse(url)
        // The classifier reports the kind of link the page is heading to as an int.
        when (DeepLinkClassifier.classify(this, uri)) {
            DeepLinkClassifier.REDEEM_CODE -> {
                // getQueryParameter yields null when the redirect carries no code, and that null
                // is posted as is, next to the success flag true.
                EventBus.post(
                    AuthEvent.SignInResult(
                        true,
                        uri.getQueryParameter("code"),
                        pendingState,
                    )
                )
                finish()
            }
            DeepLinkClassifier.SUPPORT -> {
                Navigator.openHelpSupport(this)
                finish()
            }
            DeepLinkClassifier.REGISTER -> {
                Navigator.openEpsRegister(this)
                finish()
            }
            else -> { /* continue WebView flow */
            }
        }
    }

    /**
     * Back steps through the WebView's page history first, and closes the activity only when there
     * is no earlier page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    class SigninWebChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)

        }
    }

}
