/*
 * Singleton helper that turns on JavaScript and DOM storage for a WebView, keeps navigation inside
 * it and loads the given url.
 */
package com.calbevik.common.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebAdUtil {
    private static WebAdUtil instance;

    public static synchronized WebAdUtil getInstance() {
        if (instance == null) {
            instance = new WebAdUtil();
        }
        return instance;
    }

    public void initWebView(WebView webView, Context context, DisplayMetrics displayMetrics, String url, String appId, String channel, String appName) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage, which a WebView leaves off by default.
        settings.setDomStorageEnabled(true);
        // Without a WebViewClient, tapping a link would open an outside browser app instead of
        // staying in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
