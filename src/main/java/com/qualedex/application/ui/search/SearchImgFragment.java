/*
 * Runs an image search for a picked photo and shows the results in a sortable product list. After
 * setImgPath supplies a local path, initView shows the photo and writes a compressed copy on a
 * background thread. Back on the UI thread it requests an upload token and uploads the file. The
 * returned URL is kept in imgUrl, and requestData uses it with the current sortType for each
 * results page. Upload and search failures open the hover panel so its list can show the error.
 * The close and cancel controls report (0, "close") through resultCallback.
 */
package com.qualedex.application.ui.search;

import api.FileUploadRequest;
import api.ImageSearchRequest;
import api.ImageUploadRequest;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.SearchImgLimit;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.application.widget.hover.HoverView;
import com.qualedex.application.widget.hover.ViewState;

import java.io.File;
import java.io.IOException;

import utils.DensityUtil;
import utils.StorageUtils;
import com.qualedex.component.utils.JSONUtils;

import util.BitmapFileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpRequest;
import http.RequestCallback;

public class SearchImgFragment extends BaseProductListFragment {

    private ImageView imageView;
    private ImageView headImageView;
    private ImageView closeButton;

    /**
     * Local file path of the picked photo. It must be set through setImgPath before initView runs,
     * or the screen closes itself.
     */
    private String imgPath;
    /**
     * Address the server returned for the uploaded image. It stays null until uploadFile succeeds,
     * and every search request is built from it.
     */
    private String imgUrl;

    /**
     * One of "default", "popularityDESC" or "priceDESC". Only the three sort buttons set it, and
     * requestData reads it for each page.
     */
    private String sortType = "default";
    private TextView colligateButton;
    private TextView popularityButton;
    private TextView priceButton;

    /**
     * Results panel. It is CLOSE while the upload and first search run, and moves to FILL once
     * results or an error are ready to show.
     */
    private HoverView hoverView;

    /**
     * Shown until the panel opens; every path that moves the panel to FILL hides it first.
     */
    private View loadingView;
    private View cancelButton;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_result;
    }

    @Override
    protected void initView() {
        loadPending = false;
        prepareImage();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        super.initLoad();

        imageView = findViewById(R.id.imageView);
        headImageView = findViewById(R.id.iv_headimg);

        loadingView = findViewById(R.id.ll_loading);
        cancelButton = findViewById(R.id.btn_cancel);
        // Cancel reports the close result at once, with no panel change.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultCallback != null) {
                    resultCallback.onResult(0, "close");
                }
            }
        });

        hoverView = findViewById(R.id.hv);
        closeButton = findViewById(R.id.btn_close);
        // Close moves the hover panel to CLOSE and reports the result 500 ms later, so the host is
        // told only after the panel change has had that time to run.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoverView.changeState(ViewState.CLOSE);
                DensityUtil.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCallback != null) {
                            resultCallback.onResult(0, "close");
                        }
                    }
                }, 500L);
            }
        });

        priceButton = findViewById(R.id.btn_price);
        priceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sort that is already active returns here, so no reload is made.
                if (sortType.equals("priceDESC")) {
                    return;
                }
                sortType = "priceDESC";

                priceButton.setBackgroundResource(R.drawable.bg_theme_r24);
                priceButton.setTextColor(getResources().getColor(R.color.white));

                popularityButton.setBackgroundResource(R.drawable.bg_gray_r24);
                popularityButton.setTextColor(getResources().getColor(R.color.gray_999999));

                colligateButton.setBackgroundResource(R.drawable.bg_gray_r24);
                colligateButton.setTextColor(getResources().getColor(R.color.gray_999999));

                // Restyling happens before the reload so the buttons reflect the new sort while
                // results load; a new sort starts again from page 1.
                refreshList();
            }
        });

        popularityButton = findViewById(R.id.btn_popularity);
        popularityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the price button: re-selecting the active sort triggers no reload.
                if (sortType.equals("popularityDESC")) {
                    return;
                }

                sortType = "popularityDESC";

                popularityButton.setBackgroundResource(R.drawable.bg_theme_r24);
                popularityButton.setTextColor(getResources().getColor(R.color.white));

                priceButton.setBackgroundResource(R.drawable.bg_gray_r24);
                priceButton.setTextColor(getResources().getColor(R.color.gray_999999));

                colligateButton.setBackgroundResource(R.drawable.bg_gray_r24);
                colligateButton.setTextColor(getResources().getColor(R.color.gray_999999));

                refreshList();
            }
        });

        colligateButton = findViewById(R.id.btn_colligate);
        colligateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortType.equals("default")) {
                    return;
                }

                // Returns to the default order with the same highlight swap as the other two
                // buttons, this one themed and the others grey.
                sortType = "default";

                colligateButton.setBackgroundResource(R.drawable.bg_theme_r24);
                colligateButton.setTextColor(getResources().getColor(R.color.white));

                popularityButton.setBackgroundResource(R.drawable.bg_gray_r24);
                popularityButton.setTextColor(getResources().getColor(R.color.gray_999999));

                priceButton.setBackgroundResource(R.drawable.bg_gray_r24);
                priceButton.setTextColor(getResources().getColor(R.color.gray_999999));

                refreshList();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reuses the close button's handler, so callers get the same panel close and delayed result.
     * It needs initLoad to have assigned closeButton.
     */
    public void clickCloseButton() {
        closeButton.performClick();
    }

    private void requestUploadToken(final String filePath) {
        // First upload step: fetch a token, built with "search". On success the token and the file
        // path go on to uploadFile.
        HttpRequest<String> httpRequest = new ImageUploadRequest("search");
        httpRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failure ends the flow: the panel opens and onLoadError shows the message in
                // the list.
                showPanel();
                onLoadError(msg);
            }

            @Override
            public void onSuccess(String data) {
                uploadFile(data, filePath);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        httpRequest.execute(this);
    }

    private void uploadFile(String token, String filePath) {
        // Second upload step: send the file with the token. The response body is parsed by hand
        // here.
        HttpRequest<String> httpRequest = new FileUploadRequest(token, filePath);
        httpRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                showPanel();
                onLoadError(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // org.json's optInt gives 0 when "error" is missing, so a body without that
                    // key counts as success. optString then yields an empty URL if "url" is
                    // missing too.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        imgUrl = jsonObject.optString("url");
                        // Only now is imgUrl known, so the first search page can start.
                        loadInitialData();
                    } else {
                        // A non-zero error and an unparsable body both end with the same
                        // upload-failed message.
                        showPanel();
                        onLoadError("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showPanel();
                    onLoadError("上传失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        httpRequest.execute(this);
    }

    private void prepareImage() {
        // A null or empty path leaves nothing to search, so the screen closes and the problem is
        // reported to analytics.
        if (TextUtils.isEmpty(imgPath)) {
            clickCloseButton();
            Analytics.reportError(getActivity(), "搜索图片路径未空 mImgPath");
            return;
        }

        // Both image views show the original file while the compressed copy is made.
        ImageLoader.load(getActivity(), headImageView, imgPath);
        ImageLoader.load(getActivity(), imageView, imgPath);

        // 异步压缩图片开始上传
        DensityUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                String outputPath = StorageUtils.getDirectoryPath(getActivity(), "search");
                try {
                    // 以特定规格保存
                    File imgCacheFile = StorageUtils.createFile(outputPath, "image_camera_temp.png");
                    outputPath = imgCacheFile.getAbsolutePath();
                    // Writes a JPEG at quality 70, passing 480 and 800 as size arguments. An
                    // IOException from this or from createFile falls back to the original path
                    // below.
                    BitmapFileUtils.compressToFile(new File(imgPath), 480, 800, Bitmap.CompressFormat.JPEG, 70, outputPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a compressed copy the picked image itself is uploaded.
                    outputPath = imgPath;
                }

                // Copied into a final local so the UI-thread runnable can capture it; the network
                // requests start from the UI thread.
                final String finalPath = outputPath;
                DensityUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestUploadToken(finalPath);
                    }
                });
            }
        });
    }

    @Override
    protected void requestData(final int page) {
        // Each page is fetched with the uploaded image URL, the current sort and the page number.
        // A sort change reaches here through refreshList.
        HttpRequest<Group<Product>> httpRequest = new ImageSearchRequest(imgUrl, sortType, page);
        httpRequest.setCallback(new RequestCallback<Group<Product>>() {
            /**
             * Set once an error body has been shown. A failure without one (no answer, or a body
             * that is not JSON) shows msg in onFailure.
             */
            private boolean bodyShown;

            @Override
            public void onSuccess(Group<Product> data) {
                // The first answer opens the panel with the same steps as showPanel. Later pages
                // find it already at FILL and only pass their results on.
                if (hoverView.getState() == ViewState.CLOSE) {
                    loadingView.setVisibility(View.GONE);
                    hoverView.changeState(ViewState.FILL);
                }
                onLoadSuccess(data.getList(), data.getTotalSize());
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // When the error body was already shown, msg is not shown on top of it.
                if (!bodyShown) {
                    onLoadError(msg);
                    showPanel();
                }
            }

            @Override
            public void onFailureResponseBody(int statusCode, String responseBody) {
                try {
                    // The body is read for code, msg and data. A body that is not JSON throws
                    // before bodyShown is set, so onFailure still shows msg.
                    JSONObject jsonObject = new JSONObject(responseBody);
                    int code = jsonObject.optInt("code");
                    final String message = jsonObject.optString("msg");
                    final String dataValue = jsonObject.optString("data");

                    // 1010：今日搜索次数已达上限
                    if (code == 1010) {
                        // Worked example: with a day limit of 20 and a name value N, the text is
                        // the limit sentence plus "(20)" and a line break. Then come the prompt, N
                        // as a link in the theme color, and the closing words. Tapping N opens the
                        // mini program at the limit's id and path.
                        SpanUtils spanUtils = new SpanUtils().append("您今日的搜索次数已达上限");
                        final SearchImgLimit searchImgLimit = JSONUtils.parseObject(dataValue, SearchImgLimit.class);
                        spanUtils.append("(" + searchImgLimit.getDay_limit_num() + ")\n");
                        spanUtils.append("请使用独立的");
                        spanUtils.append(searchImgLimit.getXcx_name()).setClickSpan(ContextCompat.getColor(getActivity(), R.color.common_theme), false, new View.OnClickListener() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AppUtils.openMiniProgram(getActivity(), searchImgLimit.getXcx_id(), searchImgLimit.getXcx_path());
                            }
                        });
                        spanUtils.append("订购使用");
                        // onLoadFailed takes the styled, clickable text, unlike onLoadError's
                        // plain message.
                        onLoadFailed(spanUtils.create());
                    } else {
                        onLoadError(message);
                    }

                    if (hoverView.getState() == ViewState.CLOSE) {
                        loadingView.setVisibility(View.GONE);
                        hoverView.changeState(ViewState.FILL);
                    }
                    // Set only after the body was fully handled, so a JSONException midway leaves
                    // reporting to onFailure.
                    bodyShown = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        httpRequest.execute(this);
    }

    /**
     * Swaps the loading view for the hover panel, whose list shows the results or the failure.
     */
    private void showPanel() {
        // Only a panel still at CLOSE is changed, so repeated failures don't restart it.
        if (hoverView.getState() == ViewState.CLOSE) {
            loadingView.setVisibility(View.GONE);
            hoverView.changeState(ViewState.FILL);
        }
    }

    /**
     * Must be called before the fragment's views are set up, because prepareImage reads it from
     * initView.
     */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
