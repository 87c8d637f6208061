/*
 * Shows a paged list of photographers filtered by one district. The district travels through the
 * fragment arguments into initData, then into a query string built by AppUtils.appendParam for
 * each PhotographyListRequest page. Results feed the base list's onLoadSuccess or onLoadError.
 * initLoad adds side padding and row spacing. The two click handlers either open a contact dialog
 * for a row's phone numbers and QQ, or open the detail screen when the photographer allows
 * viewing.
 */
package com.qualedex.application.ui.photography;

import api.PhotographyListRequest;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.util.AppUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public class PhotographyListFragment extends BaseListFragment<Photography> {

    private String district;

    public static Fragment newInstance(String district) {
        Bundle args = new Bundle();
        args.putString("district", district);
        Fragment fragment = new PhotographyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void requestData(final int pageIndex) {
        // 参数
        String params = AppUtils.appendParam(null, "district", district);
        // 加载摄影列表数据
        HttpRequest<Group<Photography>> request = new PhotographyListRequest(pageIndex, params, "");
        request.setCallback(new RequestCallback<Group<Photography>>() {
            @Override
            public void onSuccess(Group<Photography> response) {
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
    protected PhotographyListAdapter createAdapter() {
        return new PhotographyListAdapter(getActivity());
    }

    @Override
    protected void initData() {
        district = getArguments().getString("district");
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Only left and right get the 5 dp padding; top and bottom are set to zero.
        int padding = DensityUtil.dp2px(5f);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 10, 0, true));
    }

    @Override
    public void onItemChildClick(View view, int position) {
        final Photography photography = adapter.getItem(position);
        final int viewId = view.getId();
        if (viewId == R.id.btn_contact) {
            // If getPhone returns null, split throws and the catch below swallows it, so no dialog
            // appears.
            try {
                String phone = photography.getPhone();
                // The phone field may hold several numbers joined by commas: "123,456" splits into
                // two entries, and a value with no comma gives a one-element array.
                String[] phoneArray = phone.split(",");
                AppUtils.showContactDialog(getActivity(), phoneArray, photography.getQq());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        Photography photography = adapter.getItem(position);
        // Only photographers whose can_view flag is set open the detail screen, keyed by uid; the
        // others get a toast instead.
        if (photography.isCan_view()) {
            Navigator.startPhotographyDetailActivity(getActivity(), photography.getUid());
        } else {
            showSafeToast("该摄影商暂不支持查看作品");
        }
    }
}
