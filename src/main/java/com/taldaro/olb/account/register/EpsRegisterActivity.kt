/*
 * Shows the registration page in a WebView and checks every page start. onPageStarted passes each
 * URL to handleRedirect, which classifies it with DeepLinkClassifier. Depending on the result it
 * opens help, opens the completion screen in its sign-in mode, or lets the WebView carry on. The
 * page address comes from EpsRegisterViewModel.urlFlow and is loaded only while the WebView has no
 * URL. Back steps through the WebView's history before leaving.
 */
package com.taldaro.olb.account.register

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.taldaro.olb.Navigator
import com.taldaro.olb.util.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import oxford.learners.bookshelf.databinding.WebViewBinding
import signin.SignInBridge
import util.deeplink.DeepLinkClassifier

/**
 * The account service's registration page in a WebView. The page ends its flow on the relay
 * target (the same redirect the sign-in page uses), after which the user is asked to sign in.
 */
@AndroidEntryPoint
class EpsRegisterActivity : Hilt_EpsRegisterActivity() {
    private val viewModel: EpsRegisterViewModel by viewModels()
    private lateinit var binding: WebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val webView = binding.webView
        // Turns on script, script-opened windows and DOM and database storage; refuses local files
        // and http content inside an https page; fits the page to the screen width with zoom off.
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Every page start is classified, and nothing here cancels the load itself.
                handleRedirect(url)
            }
        }
        // The page's "continue with" buttons start a native sign-up through the same bridge.
        webView.addJavascriptInterface(SignInBridge(this, true), "olbOfflineClient")
        // The setting is process-wide, covering every WebView in the app, and is on only when the
        // app is debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // The URL is emitted once the registration address is known (after an environment renewal
        // when none is stored yet).
        viewModel.urlFlow.filterNotNull().collectWithLifecycle(this) { url ->
            if (webView.url == null) webView.loadUrl(url)
        }
    }

    private fun handleRedirect(url: String) {
        // Uri.parse does not validate, so any string reaches the classifier; unmatched kinds fall
        // to the no-op branch.
        when (DeepLinkClassifier.classify(this, Uri.parse(url))) {
            DeepLinkClassifier.SUPPORT -> {
                Navigator.openHelpSupport(this)
                finish()
            }
            // Registration finished: the page returned to the relay target.
            DeepLinkClassifier.RELAY, DeepLinkClassifier.REDEEM_CODE -> {
                // Passes no name, whereas PartialRegisterActivity passes the first name with
                // TYPE_CONTINUE; finish keeps the WebView off the back stack.
                Navigator.openRegisterComplete(this, null, RegisterCompleteActivity.TYPE_SIGN_IN)
                finish()
            }
            else -> { /* the registration pages continue in the WebView */ }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
