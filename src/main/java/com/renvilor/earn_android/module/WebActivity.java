/*
 * Shows one web page in a WebView. launch passes a title and an address as extras, tbTitle puts
 * the title in the bar, and initView loads the address.
 */
package com.renvilor.earn_android.module;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;

/**
 * 网页：标题与地址由 launch 传入
 */
public class WebActivity extends BaseActivity {
    private static final String TITLE = "title";
    private static final String URL = "url";

    @BindView(R.id.webView)
    WebView mWebView;

    public static void launch(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra(TITLE, title).putExtra(URL, url));
    }

    @Override
    public String tbTitle() {
        // Read from the Intent on each call; BaseActivity.onCreate calls it once to set the bar.
        return getIntent().getStringExtra(TITLE);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // With no WebViewClient, following a link hands the URL to another app; with the default
        // client, pages open inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        // Loads whatever string launch passed, once per creation of the activity.
        mWebView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onRetry() {

    }
}
