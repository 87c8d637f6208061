/*
 * Shows the merchants whose search matches the keyword from the "keyword" extra. requestData
 * fetches one page at a time and hands its items and total size to the inherited list through
 * onLoadSuccess, or a failure message through onLoadError.
 */
package com.qualedex.application.ui.search;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.merchant.BaseMerchantListActivity;
import com.qualedex.application.util.AppUtils;

import api.MerchantListRequest;

import http.RequestCallback;

/**
 * The merchants matching the "keyword" extra, paged.
 */
public class SearchMerchantResultActivity extends BaseMerchantListActivity {

    private String keyword;

    @Override
    protected void initData() {
        // Kept for every page request, so each page searches the same keyword; a missing extra
        // leaves it null.
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(keyword);
    }

    @Override
    protected void requestData(int page) {
        MerchantListRequest request = new MerchantListRequest(page, AppUtils.appendParam(null, "keyword", keyword), "");
        request.setCallback(new RequestCallback<Group<Merchant>>() {
            @Override
            public void onSuccess(Group<Merchant> result) {
                onLoadSuccess(result.getList(), result.getTotalSize());
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        request.execute(this);
    }
}
