/*
 * Lists a merchant's sold-out products in a single vertical column with pull-to-refresh turned
 * off. The merchant id comes from the arguments set by newInstance. requestData sends it with the
 * page index in a SoldOutProductListRequest. The adapter is a ProductListAdapter flagged as sold
 * out, so every row is drawn in that state.
 */
package com.qualedex.application.ui.merchant;

import api.SoldOutProductListRequest;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.ui.product.ProductListAdapter;

import http.HttpRequest;
import http.RequestCallback;

public class MerchantSoldOutProductListFragment extends BaseProductListFragment {

    private String merchantId;

    public static MerchantSoldOutProductListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MerchantSoldOutProductListFragment fragment = new MerchantSoldOutProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Replaces the layout manager from the base class with a vertical, non-reversed list.
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initData() {
        // Expects arguments carrying "id", as newInstance provides.
        merchantId = getArguments().getString("id");
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Only pull-to-refresh is switched off; loading further pages is left to the base setup.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void requestData(int pageIndex) {
        HttpRequest request = new SoldOutProductListRequest(pageIndex, merchantId, "", 0);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> data) {
                // The list and total size go to onLoadSuccess, and failures forward only the
                // message.
                onLoadSuccess(data.getList(), data.getTotalSize());
            }

            @Override
            public void onFailure(int statusCode, String message) {
                onLoadError(message);
            }
        });
        request.execute(this);
    }

    @Override
    protected ProductListAdapter createAdapter() {
        ProductListAdapter adapter = new ProductListAdapter(getActivity());
        // Set before the adapter is returned, so the flag is in place before any row is bound.
        adapter.setSoldOut(true);
        return adapter;
    }
}
