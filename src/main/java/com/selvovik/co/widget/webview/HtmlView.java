package com.selvovik.co.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that shows the HTML text handed to it; a tapped link goes to the urlClick listener,
 * which says whether it took it (else the view follows the link itself).
 */
public class HtmlView extends WebView {

    /**
     * A link in the text was tapped; true when handled.
     */
    public interface OnUrlClickListener {
        boolean onUrlClick(String url);
    }

    private OnUrlClickListener mUrlClickListener;

    public HtmlView(Context context) {
        this(context, null);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return mUrlClickListener != null && mUrlClickListener.onUrlClick(url);
            }
        });
    }

    public HtmlView urlClick(OnUrlClickListener listener) {
        mUrlClickListener = listener;
        return this;
    }

    /**
     * Shows this HTML text (null: an empty page).
     */
    public HtmlView setHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
        return this;
    }
}
