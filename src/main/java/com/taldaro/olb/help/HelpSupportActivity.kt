/*
 * Shows help pages bundled in the app assets in a WebView sized to the screen minus padding.
 * onCreate inflates the layout. onPostCreate then finds the WebView, resizes it through
 * computeWebViewSize, enables script, storage and file access, and loads the local index page with
 * home.html as its query. Console messages go to a WebChromeClient subclass that keeps the default
 * handling.
 */
package com.taldaro.olb.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Size
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.AppUtils
import oxford.learners.bookshelf.R
import resources2.DensityConverter.dpToPx

class HelpSupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_support)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The !! throws if the layout has no view with this id.
        val webView = findViewById<WebView>(R.id.help_support_web_view)!!
        webView.layoutParams = webView.layoutParams.apply {
            val size = computeWebViewSize()
            width = size.width
            height = size.height
        }
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets the page load http content.
        settings.mixedContentMode = 0
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the view.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ConsoleLogChromeClient()
        webView.loadUrl("file:///android_asset/help-support/index.html?home.html")
    }

    // Width is capped at 1280dp; both dimensions leave the padding on each side
    private fun computeWebViewSize(): Size {
        val maxWidth = dpToPx(this, 1280)
        val padding = when {
            AppUtils.isAutoPlayTablet(this) -> dpToPx(this, 16)
            else -> dpToPx(this, 32)
        }
        // For example, with 32dp padding on a device 1400dp wide, 1400 - 64 = 1336 is capped to
        // 1280dp. The height is the app height minus 64dp.
        val width = AppUtils.getDeviceWidth(this)
        return Size(
            (width - (padding * 2)).coerceAtMost(maxWidth),
            AppUtils.getAppHeight(this) - (padding * 2)
        )
    }

    class ConsoleLogChromeClient internal constructor() : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Returning the default result leaves console messages handled as WebChromeClient
            // normally does.
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
