/*
 * Shows a paged list of notices for one photographer. newInstance stores the id in the arguments,
 * initData reads it back, and requestData sends it with each page index to
 * PhotographyDynamicRequest. Results go to the base list's onLoadSuccess or onLoadError, and
 * createAdapter supplies the row binding. initData must run before requestData, or the request is
 * built with a null id.
 */
package com.qualedex.application.ui.photography;

import api.PhotographyDynamicRequest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.ui.base.BaseListFragment;

import http.HttpRequest;
import http.RequestCallback;

/**
 * 摄影动态
 */
public class PhotographyDynamicFragment extends BaseListFragment<Notice> {

    private String photographyId;

    public static Fragment newInstance(String photographyId) {
        Fragment fragment = new PhotographyDynamicFragment();
        Bundle args = new Bundle();
        // This key must match the one initData reads back.
        args.putString("photography_id", photographyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void requestData(int pageIndex) {
        // 加载摄影师消息列表
        HttpRequest<NoticeGroup<Notice>> request = new PhotographyDynamicRequest(photographyId, pageIndex);
        request.setCallback(new RequestCallback<NoticeGroup<Notice>>() {
            @Override
            public void onSuccess(NoticeGroup<Notice> response) {
                // A null response reports neither success nor error to the base list.
                if (response != null) {
                    onLoadSuccess(response.getList(), response.getPageTotal());
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                onLoadError(errorMsg);
            }
        });
        request.execute(this);
    }

    @Override
    protected PhotographyDynamicAdapter createAdapter() {
        return new PhotographyDynamicAdapter(getActivity());
    }

    @Override
    protected void initData() {
        photographyId = getArguments().getString("photography_id");
    }

    @Override
    protected void initLoad() {
        super.initLoad();

    }
}
