/*
 * Shows one category of news as a paged vertical list and opens an item's link when its row is
 * tapped. newInstance stores the category in the fragment arguments and initData reads it back.
 * requestData then sends it as the chan parameter together with the page number. The result goes
 * back to the base list fragment through onLoadSuccess, with the page's items and the total size,
 * or through onLoadError, with the server message.
 */
package com.qualedex.application.ui.information;

import request.InformationListRequest;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Information;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

/**
 * @ClassName: InformationListFragment
 * @Description: 新闻资讯Fragment
 */
public class InformationListFragment extends BaseListFragment<Information> {

    private String category;

    /**
     * Build the fragment through this factory, because initData reads the category from the
     * arguments. A fragment made with the plain constructor has no arguments, so getArguments()
     * returns null there and the read fails.
     */
    public static Fragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        Fragment fragment = new InformationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        category = getArguments().getString("category");
    }

    @Override
    protected void initLoad() {
        // The base setup runs first, then the list gets a vertical layout manager and an item
        // decoration with spacing 8.
        super.initLoad();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), RecyclerView.VERTICAL, 8));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new InformationListAdpter(getActivity());
    }

    @Override
    protected void requestData(final int pageNumber) {
        // appendParam is given null as its base, so the parameter string holds only chan;
        // InformationListRequest adds the page number.
        String url = AppUtils.appendParam(null, "chan", category);
        final HttpRequest<Group<Information>> request = new InformationListRequest(pageNumber, url);
        request.setCallback(new RequestCallback<Group<Information>>() {

            @Override
            public void onSuccess(Group<Information> group) {
                onLoadSuccess(group.getList(), group.getTotalSize());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                onLoadError(message);
            }
        });
        request.execute(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current items, which are the data most recently delivered
        // through onLoadSuccess.
        Information item = adapter.getItem(position);
        Navigator.openUrl(getActivity(), item.getUrl());
    }

    @Override
    public void onItemChildClick(View view, int position) {
    }
}
