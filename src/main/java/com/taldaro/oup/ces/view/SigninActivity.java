/*
 * Hosts the sign-in web page in a WebView and inspects every page load to catch redirects that end
 * the flow. loadAuthPage creates a fresh state value, builds the authorize URL from it and loads
 * that URL. handleRedirect, called from onPageStarted for each URL, classifies the URI. It then
 * either posts a SignInEvent carrying the "code" query parameter with that same state, or hands
 * off to the navigator, and closes the activity in each case. Back steps through the WebView
 * history before leaving the screen.
 */
package com.taldaro.oup.ces.view;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.oup.auth0.Auth0Helper;
import com.taldaro.oup.ces.CesDeepLinkHandler;
import com.taldaro.oup.ces.CesNavigator;
import events.CesEvents.SignInEvent;
import tracking.ActivityTracker;

import oxford.learners.bookshelf.R;

public class SigninActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * Replaced on every loadAuthPage call and sent with the auth code in the SignInEvent.
     */
    private String authState;

    private void loadAuthPage() {
        authState = Auth0Helper.createState();
        WebView webView = this.webView;
        // The state must exist before the URL is built, because the URL is built from it.
        String url = Auth0Helper.buildAuthorizeUrl(this, authState);
        com.appdynamics.eumagent.runtime.c_2.l(webView);
        webView.loadUrl(url);
    }

    private void handleRedirect(String url) {
        Uri uri = Uri.parse(url);
        // Any classification other than 1, 3 or 4 does nothing, so the page keeps loading inside
        // the WebView.
        switch (CesDeepLinkHandler.classify(this, uri)) {
            case 1:
                CesNavigator.handlePasswordChanged(this);
                finish();
                break;

            case 3:
                // getQueryParameter gives null when the redirect has no "code" parameter, and the
                // event is posted regardless.
                String authCode = uri.getQueryParameter("code");
                EventBusRegistrar.post(new SignInEvent(true, authCode, authState));
                finish();
                break;

            case 4:
                CesNavigator.handleSignupBack(this);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and only closes the activity once there is nothing
        // left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ces_close:
                finish();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_signin);

        webView = findViewById(R.id.signin_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        // File URLs and mixed HTTP content are refused, while JavaScript, DOM storage and database
        // storage stay on for the hosted page.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted fires for each navigation, including server redirects, so a
                // matching URL is handled as soon as loading begins.
                handleRedirect(url);
            }
        });
        // Page scripts reach the bridge under the name "olbOfflineClient".
        webView.addJavascriptInterface(new JsBridge(this, false), "olbOfflineClient");
        // Web contents debugging is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // The page is loaded after both clients are attached, so even the first redirect reaches
        // handleRedirect.
        loadAuthPage();
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        // Paired with the unregister call in onDestroy.
        ActivityTracker.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }

}
