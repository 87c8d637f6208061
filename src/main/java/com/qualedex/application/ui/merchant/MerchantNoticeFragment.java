/*
 * Shows a paged, vertically spaced list of one merchant's notices. The merchant id travels in the
 * argument bundle built by newInstance, initData reads it back, and requestData sends it with the
 * page index in a NoticeListRequest. The response, or its error message, is handed to the
 * inherited onLoadSuccess or onLoadError. BaseListFragment owns the paging flow, and this class
 * supplies the request, the adapter and the list spacing.
 */
package com.qualedex.application.ui.merchant;

import api.NoticeListRequest;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import utils.DensityUtil;

import http.HttpRequest;
import http.RequestCallback;

public class MerchantNoticeFragment extends BaseListFragment<Notice> {

    private String merchantId;

    /**
     * Stores the id under the "id" key, which is the key initData reads, so the two must change
     * together.
     */
    public static MerchantNoticeFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MerchantNoticeFragment fragment = new MerchantNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        // Expects arguments carrying "id", as newInstance provides. Without that entry merchantId
        // stays null and is sent as such.
        merchantId = getArguments().getString("id");
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MerchantNoticeAdapter(getActivity());
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Adds a vertical item decoration, plus 15dp side padding converted to pixels by
        // DensityUtil, so items sit in from the screen edges.
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 10, 0, false));

        int padding = DensityUtil.dp2px(15);
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void requestData(int pageIndex) {
        HttpRequest request = new NoticeListRequest(merchantId, pageIndex);
        request.setCallback(new RequestCallback<NoticeGroup<Notice>>() {
            @Override
            public void onSuccess(NoticeGroup<Notice> data) {
                // A null body ends the load as an empty page.
                if (data == null) {
                    onLoadSuccess(null, 0);
                    return;
                }

                // The list and the page total go to onLoadSuccess. Failures forward only the
                // message, and the status code is dropped.
                onLoadSuccess(data.getList(), data.getPageTotal());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                onLoadError(message);
            }
        });
        request.execute(this);
    }
}
