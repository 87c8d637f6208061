/*
 * Shows a web page in a ProgressWebView. The "url" extra is loaded in initLoad, and the toolbar
 * shows the "title" extra or, when that is empty, each title the page reports. Back walks through
 * the page history first and leaves the screen only when there is none; the web view is destroyed
 * before the activity.
 */
package com.qualedex.application.ui.webview;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityWebviewBinding;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * The app's web page: loads the "url" extra under the "title" extra (or the page's own title when
 * there is none); back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;
    private String title;
    private String url;

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected int onBindLayoutResId() {
        // The content view comes from the binding set in initView.
        return 0;
    }

    @Override
    protected void initView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(title);
        // Extending ProgressChromeClient keeps the loading bar moving while adding the title
        // handling.
        binding.webView.setWebChromeClient(new ProgressWebView.ProgressChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    ((TextView) findViewById(R.id.toolbar_center_title)).setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        if (!TextUtils.isEmpty(url)) {
            // With no url, the web view is left empty.
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
