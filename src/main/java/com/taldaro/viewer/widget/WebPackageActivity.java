/*
 * Creates a WebView with JavaScript, DOM storage and file access enabled, then asks the subclass
 * for its start file. A null or missing file finishes the activity; otherwise startUrl turns the
 * file into the loaded address. Subclasses supply getStartFile and may extend startUrl, and
 * startFileIn gives them the index.html default. Back moves through the page history before
 * leaving, and the WebView is destroyed with the activity.
 */
package com.taldaro.viewer.widget;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

/**
 * Shows an unpacked HTML package (widget, SCORM, RTA or game content) full screen in a WebView.
 * The package is local, so the page may read its own files.
 */
public abstract class WebPackageActivity extends Activity {

	protected WebView webView;

	/** The local file the package starts from, or null when the extras name none. */
	protected abstract File getStartFile();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);

		File start = getStartFile();
		if (start == null || !start.exists()) {
			finish();
			return;
		}
		webView.loadUrl(startUrl(start));
	}

	/** The address the start file is loaded from. */
	protected String startUrl(File start) {
		return "file://" + start.getAbsolutePath();
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	/** The named file in the folder, or its index.html when no name is given. */
	protected static File startFileIn(String dir, String name) {
		if (dir == null) {
			return null;
		}
		return new File(dir, (name == null || name.isEmpty()) ? "index.html" : name);
	}
}
