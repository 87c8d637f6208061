package com.qualedex.application.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import utils.DensityUtil;

/**
 * A WebView with a thin loading bar along its top, shown while a page loads. Links open in the
 * view itself. A chrome client set from outside keeps the bar going when it extends
 * ProgressChromeClient.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(3), 0, 0));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Shows the loading progress, 0 to 100; the bar hides at 100.
     */
    public void setLoadProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    /**
     * Moves the loading bar of the ProgressWebView it serves.
     */
    public static class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (view instanceof ProgressWebView) {
                ((ProgressWebView) view).setLoadProgress(newProgress);
            }
        }
    }
}
