/*
 * Shows one photography service: the service id and an optional photographer object come from the
 * launching intent. initLoad requests the service, then shows its name, price and a web page in
 * the WebView, and fetches the photographer by the service's uid only when none was passed in. The
 * photographer, once present, feeds the avatar and the phone and QQ buttons. The two web clients
 * share the progress bar, which is shown when a page starts and hidden on finish, on error or past
 * 30% progress.
 */
package com.qualedex.application.ui.photography;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import logging.AppLogger;
import com.qualedex.component.utils.PhoneUtils;
import com.qualedex.component.widget.CircleImageView;
import cn.k3.bao66.R;
import com.qualedex.application.http.HttpClientApi;
import http.RequestCallback;
import api.PhotographyDetailRequest;
import api.PhotographyServiceDetailRequest;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.webview.ProgressWebView;
import utils.DensityUtil;

/**
 * 摄影服务详情
 */
public class PhotographyServiceActivity extends BaseActivity {

    private CircleImageView avatarView;
    private TextView serviceNameView;
    private TextView moneyView;
    private WebView webView;
    protected ProgressBar progressBar;

    /**
     * Sent with the detail request; read once in initData.
     */
    private String serviceId;
    /**
     * Set by loadService's success callback; showService and loadPhotography read it, so they run
     * only after that.
     */
    private PhotographyService service;
    /**
     * Either passed in by the caller or filled by loadPhotography; stays null until then, which
     * the contact buttons check.
     */
    private Photography photography;

    @Override
    protected void initData() {
        // May be absent, leaving photography null so loadPhotography fetches it later.
        photography = (Photography) getIntent().getSerializableExtra("photography");
        serviceId = getIntent().getStringExtra("PHOTOGRAPHY_SERVICE_ID");
    }

    protected void initActionBar() {
        setToolbarTitle("摄影服务");
    }

    @Override
    protected int onBindLayoutResId() {
        // The layout is set directly by setContentView in initView instead of through this id.
        return 0;
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_photography_service);
        initActionBar();

        // Found before the web clients are attached, because their callbacks touch the progress
        // bar.
        progressBar = findViewById(R.id.progressBar);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        configureWebView(webView);

        avatarView = findViewById(R.id.iv_logo_circle);
        serviceNameView = findViewById(R.id.tv_service_name);
        moneyView = findViewById(R.id.tv_service_money);

        findViewById(R.id.iv_contact_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until the photographer is known, either from the intent or after
                // loadPhotography succeeds.
                if (photography == null) {
                    return;
                }
                PhoneUtils.dial(getActivity(), photography.getPhone());
            }
        });

        findViewById(R.id.iv_contact_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photography == null) {
                    return;
                }
                DensityUtil.copyToClipboard(photography.getQq());
                showToast("QQ号已复制");
            }
        });

        // Only the passed-in photographer is drawn here; a fetched one gets its avatar in
        // loadPhotography.
        if (photography != null) {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.global_default);
            options.error(R.drawable.global_default);
            Glide.with(this).load(photography.getAvatar()).apply(options).into(avatarView);
        }
    }

    @Override
    protected void initLoad() {
        loadService();
    }

    /**
     * Page progress drives the shared progress bar; JS alerts are logged and accepted without a
     * dialog.
     */
    private WebChromeClient chromeClient = new ProgressWebView.ProgressChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            AppLogger.log(TAG, "progress：" + newProgress);
            // Hides the bar early, once a page is past 30%, instead of waiting for onPageFinished.
            if (newProgress > 30) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AppLogger.log(TAG, "onJsAlert " + message);
            // Confirming unblocks the page script, and returning true means no alert dialog is
            // shown.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            AppLogger.log(TAG, "onJsConfirm " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            AppLogger.log(TAG, "onJsPrompt " + url);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            AppLogger.log(TAG, "onLoadResource url=" + url);
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.log(TAG, "shouldOverrideUrlLoading url=" + url);
            // Every link is loaded in this same WebView; returning true keeps the system from
            // opening it elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLogger.log(TAG, "onPageStarted");
            // 显示进度条
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.log(TAG, "onPageFinished");
            // 隐藏进度条
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLogger.log(TAG, "onReceivedError");
            // 隐藏进度条
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Sets up JavaScript, DOM storage and file access for the page; wide viewport with overview
     * mode fits the page to the screen width.
     */
    private void configureWebView(WebView webView) {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDisplayZoomControls(false); // 隐藏缩放控件
        ws.setJavaScriptEnabled(true); // 允许使用javascript
        ws.setAllowFileAccess(true); // 允许访问文件
        ws.setBuiltInZoomControls(false); // 隐藏缩放控件
        ws.setSupportZoom(true); // 支持缩放
        ws.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        ws.setDefaultTextEncodingName("UTF-8");// 设置编码格式
        ws.setDefaultFontSize(16); // 设置 WebView 字体大小
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls after onDestroy has released the WebView.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops scripts, blanks the page and detaches both clients before destroying, so no
        // callback reaches this activity afterwards.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        // Called last, after the WebView is released.
        super.onDestroy();
    }

    /**
     * 加载摄影服务详情
     */
    private void loadService() {
        PhotographyServiceDetailRequest request = new PhotographyServiceDetailRequest(serviceId);
        // A failure only shows a toast; the WebView and the text views stay empty.
        request.setCallback(new RequestCallback<PhotographyService>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(PhotographyService service) {
                // The field is set before loadPhotography runs, because that method reads the
                // service's uid.
                PhotographyServiceActivity.this.service = service;
                if (photography == null) {
                    loadPhotography();
                }
                showService();
            }
        });
        request.execute(this);
    }

    private void loadPhotography() {
        // Looks up the photographer by the service's uid.
        PhotographyDetailRequest request = new PhotographyDetailRequest(service.getUid());
        request.setCallback(new RequestCallback<Photography>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Photography result) {
                // From here on the phone and QQ buttons work.
                photography = result;
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.placeholder(R.drawable.global_default);
                options.error(R.drawable.global_default);
                Glide.with(getActivity()).load(photography.getAvatar()).apply(options).into(avatarView);
            }
        });
        request.execute(this);
    }

    private void showService() {
        // The page is served by the API server, at the configured base URL.
        String url = HttpClientApi.getBaseUrl() + HttpClientApi.URL_PHOTOGRAPHY_SERVICE_PAGE;
        // The service id is added as the query parameter "id".
        webView.loadUrl(url + "?" + AppUtils.appendParam("", "id", service.getId()));

        // Shows brand and article number joined by "&".
        serviceNameView.setText(service.getBrand() + "&" + service.getArticle_number());
        // The price is compared as a string, so only the exact text "0" shows the fixed negotiable
        // text; any other value, e.g. "0.00", is shown as a price.
        if (service.getPrice().equals("0")) {
            moneyView.setText("面议");
        }else{
            // For a price of "128" the text is "￥128", with the sign made smaller by formatPrice.
            moneyView.setText(formatPrice("￥" + service.getPrice()));
        }
    }

    /**
     * Callers always put the currency sign first, so it is the sign that shrinks while the digits
     * keep full size.
     */
    private SpannableString formatPrice(String s) {
        SpannableString spannableString = new SpannableString(s);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
        spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 第一个字符的文字大小为整体的60%
        return spannableString;
    }
}
