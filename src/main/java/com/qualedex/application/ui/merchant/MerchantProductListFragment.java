/*
 * Shows a merchant's products, paged and filtered, under a filter toolbar. newInstance puts the
 * merchant id and an optional category id in the arguments, and initData reads them. initLoad
 * fills the toolbar from the app-wide filter menu and seeds filterParams with the category.
 * Picking a toolbar item stores its key in filterKey and refreshes the list from the top.
 * requestData serialises filterParams and sends it with filterKey, the merchant id and the page
 * index in a ProductListRequest whose result feeds the base class's load handlers.
 */
package com.qualedex.application.ui.merchant;

import api.ProductListRequest;

import android.os.Bundle;
import android.text.TextUtils;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.view.MerchantProductListFilterToolbar;

import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

import http.HttpRequest;
import http.RequestCallback;

public class MerchantProductListFragment extends BaseProductListFragment {

    private String merchantId;
    private String categoryId;
    /**
     * Null until a toolbar item is picked, so the first load goes out without a filter key.
     */
    private String filterKey;

    /**
     * Extra request parameters. Only category_id is ever put here (in initLoad), and the whole map
     * is serialised on each request.
     */
    private final Map<String, String> filterParams = new HashMap<>();

    /**
     * The position is ignored; only the chosen item's key matters, and it replaces any earlier
     * key.
     */
    private void onFilterSelected(int position, KeyValue data) {
        filterKey = data.getKey();
        refreshList();
    }

    public static MerchantProductListFragment newInstance(String merchantId, String categoryId) {
        Bundle args = new Bundle();
        args.putString("id", merchantId);
        args.putString("category_id", categoryId);
        MerchantProductListFragment fragment = new MerchantProductListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments both ids stay null. A null or empty category then adds no category
        // filter.
        if (arguments != null) {
            merchantId = arguments.getString("id");
            categoryId = arguments.getString("category_id");
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant_product_list;
    }

    @Override
    protected void initLoad() {
        super.initLoad();

        MerchantProductListFilterToolbar toolbar = rootView.findViewById(R.id.productListFilterToolbar);
        toolbar.setFilterMenu(K3Application.getInstance().getDataManager().getFilterMenu());
        toolbar.setOnItemSelectedListener((position, item) -> onFilterSelected(position, item));

        // An empty or null category id is skipped, so the request carries no blank category_id
        // entry.
        if (!TextUtils.isEmpty(categoryId)) {
            filterParams.put("category_id", categoryId);
        }
    }

    @Override
    protected void requestData(int pageIndex) {
        // Rebuilt on every call, so each page request sends the map's current contents. The string
        // is also logged under the fragment's tag.
        final String filters = AppUtils.mapToString(filterParams);
        AppLogger.log(this.tag, filters);
        HttpRequest request = new ProductListRequest(3, pageIndex, filters, filterKey, merchantId, null, 20);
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

    /**
     * 刷新
     */
    @Override
    public void refreshList() {
        // Jumps to the top before the base refresh, so the list is not left scrolled into results
        // from the previous filter.
        recyclerView.scrollToPosition(0);
        super.refreshList();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MerchantProductListAdapter(getActivity());
    }
}
