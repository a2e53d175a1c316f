/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript on, and uses the
 * "title" extra as the header text.
 */
package com.calbevik.common.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbevik.common.R;
import com.calbevik.common.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setView() {
        setBack(R.mipmap.img_back_black_bg);
        setTitle(getIntent().getStringExtra("title"), Color.BLACK);
        WebView webView = fvbi(R.id.webview1);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setClick() {
    }

    @Override
    protected void setData() {
    }

    @Override
    protected boolean isShowAd() {
        // No hot-start splash ad on this screen.
        return false;
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }
}
