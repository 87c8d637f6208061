/*
 * Shows a two-column grid of one photographer's services under a PhotographyLayout header with the
 * photographer's details. Two requests run independently: loadPhotography, started from initView,
 * fetches the detail, stores it in photography and fills the header, while requestData pages
 * services through the base list's onLoadSuccess and onLoadError. The header's phone and QQ
 * actions copy from photography to the clipboard, and a grid item click opens the service detail,
 * passing photography along.
 */
package com.qualedex.application.ui.photography;

import api.PhotographyDetailRequest;
import api.PhotographyServiceListRequest;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.view.PhotographyLayout;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;

import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public class PhotographyServiceListFragment extends BaseListFragment<PhotographyService> {

    private String photographyId;
    /**
     * Null until the detail request succeeds; the header actions and onItemClick read it.
     */
    private Photography photography;
    /**
     * Created in createAdapter and added as the adapter's header; the detail callback writes into
     * it, so createAdapter must have run before that response arrives.
     */
    private PhotographyLayout layout;

    public static Fragment newInstance(String photographyId) {
        Fragment fragment = new PhotographyServiceListFragment();
        Bundle args = new Bundle();
        args.putString("photography_id", photographyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerViewAdapter<PhotographyService> createAdapter() {
        RecyclerViewHFViewAdapter<PhotographyService> adapter = new PhotographyServiceListAdapter(getActivity());

        layout = new PhotographyLayout(getActivity());
        layout.setOnItemClickListener(new PhotographyLayout.OnItemClickListener() {
            @Override
            public void onContactPhone() {
                // photography is set only by loadPhotography's success callback. Until that
                // happens, these contact actions have nothing to copy.
                if (photography == null) {
                    return;
                }
                showToastRes(R.string.copy_to_clip);
                // The clipboard gets the raw getPhone value, including any commas between numbers.
                DensityUtil.copyToClipboard(photography.getPhone());
            }

            @Override
            public void onContactQQ() {
                if (photography == null) {
                    return;
                }
                showToastRes(R.string.copy_to_clip);
                DensityUtil.copyToClipboard(photography.getQq());
            }
        });
        adapter.addHeaderView(layout);
        return adapter;
    }

    @Override
    protected void requestData(int pageIndex) {
        // 加载摄影服务
        HttpRequest<Group<PhotographyService>> request = new PhotographyServiceListRequest(pageIndex, photographyId);
        request.setCallback(new RequestCallback<Group<PhotographyService>>() {
            @Override
            public void onSuccess(Group<PhotographyService> response) {
                onLoadSuccess(response.getList(), response.getTotalSize());
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                onLoadError(errorMsg);
            }
        });
        request.execute(this);
    }

    @Override
    protected void initData() {
        // The "" default keeps photographyId non-null when the argument is missing, so both
        // requests still receive a string.
        photographyId = getArguments().getString("photography_id", "");
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView; this detail request and the paged service requests do not
        // wait for each other.
        loadPhotography();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        int padding = DensityUtil.dp2px(8f);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 2, 8, 1, 0, true));
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        PhotographyService item = adapter.getItem(position);
        // photography is passed as it stands now, so it is null if the detail request has not yet
        // succeeded; item.getId selects the service.
        Navigator.startPhotographyServiceDetailActivity(getActivity(), photography, item.getId());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, matching the column count given to GridItemDecoration and the half-width
        // item size in the adapter.
        return new GridLayoutManager(getActivity(), 2);
    }

    private void loadPhotography() {
        HttpRequest<Photography> request = new PhotographyDetailRequest(photographyId);
        request.setCallback(new RequestCallback<Photography>() {
            @Override
            public void onSuccess(Photography response) {
                photography = response;
                // The header's phone and QQ actions start working only after this assignment.
                layout.setData(response);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // On failure photography stays null and the header is left unchanged; only the
                // message is shown.
                showSafeToast(errorMsg);
            }
        });
        request.execute(this);
    }
}
