/*
 * Shows one web address in an embedded browser whose title bar follows the loaded page's title.
 * launch joins the address parts into the "url" extra and stores the mode; initView reads both,
 * applies the settings, then loads the address. Back, from the bar button or the system key, walks
 * the page history before closing the screen.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

/**
 * Opens a page of the bank's web site in a WebView: the address is url, then path, then params
 * (the page's query, then the officer's own parameters). Mode 1 opens a document to be zoomed.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The parts are joined as url, then path, then params, not in the order the arguments come; a
     * null part becomes the text "null" inside the address.
     */
    public static void launch(Context context, String url, String params, String path, int mode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url + path + params);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_web_view;
    }

    @Override
    protected void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Any mode other than 1, including a missing extra (read as 0), keeps the plain settings.
        if (getIntent().getIntExtra("mode", 0) == 1) {
            // Pinch zoom without the on-screen zoom buttons, and a wide viewport that starts
            // zoomed out to fit the screen width.
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        // With a WebViewClient set, links followed in the page load inside this view rather than
        // in another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only when the history is empty does back close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
