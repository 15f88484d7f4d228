package com.taldaro.olb.bookshelf.dialog;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.system.IntentUtils;
import com.fenvezo.widget.ViewAnimations;
import com.fenvezo.wrapper.EventBus;

import oxford.learners.bookshelf.R;

public class WhatsNewDialog extends AppCompatActivity {
  public static final String WHATS_NEW_PATH = "feature/index.html#v5.10.2";

  private WebView webView;

  private int getScreenHeight() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.whats_new_dialog);

    webView = (WebView) findViewById(R.id.whats_new_details);
    webView.getSettings().setJavaScriptEnabled(true);
    String url = "file:///android_asset/whatsnew/" + getIntent().getStringExtra("path");
    webView.loadUrl(url);
    webView.setWebViewClient(new WebViewClient() {
      // Fits the view to its content, capped at the screen height.
      private void resizeWebView(WebView view) {
        // getContentHeight is unscaled, so multiplying by the scale gives screen pixels: 500 at
        // scale 2.0 becomes 1000, kept as is on a 1920-pixel screen, while 1200 gives 2400 and is
        // cut to 1920.
        int contentHeight = (int) (view.getContentHeight() * view.getScale());
        int webViewHeight = Math.min(contentHeight, getScreenHeight());
        ViewAnimations.setHeight(webView, webViewHeight);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.postDelayed(() -> resizeWebView(view), 640);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // startsWith http matches https too; returning true stops the WebView from loading the
        // link itself.
        if (url.toLowerCase().startsWith("http")) {
          IntentUtils.openWebPage(WhatsNewDialog.this, url);
          return true;
        } else if (url.equalsIgnoreCase("olb://close")) {
          finish();
        }

        return super.shouldOverrideUrlLoading(view, url);
      }
    });

    // Remote debugging of the page is on only for debuggable builds.
    WebView.setWebContentsDebuggingEnabled(
        (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    EventBus.register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventBus.unregister(this);
  }
}
