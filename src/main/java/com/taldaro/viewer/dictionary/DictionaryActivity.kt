/*
 * Shows a dictionary page in a full-screen WebView created in code, with JavaScript on. Without a
 * url extra, nothing is loaded. The WebViewClient keeps every link inside this WebView, and back
 * steps through its history before leaving.
 */
package com.taldaro.viewer.dictionary

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The dictionary full screen: a WebView on the page the search popup's dictionary tab shows
 * (extra `url`, built by [Dictionary.getWordUrl]). Links open inside it.
 */
class DictionaryActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Loading the url here and returning true keeps navigation in this WebView rather than
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the pages visited in the dictionary before it closes.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
