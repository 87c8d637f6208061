/*
 * Shows a filtered, paged product list for one category or the new-product list, built on the base
 * class's filterParams, sortOrder and paging hooks. initData seeds category_id from the "data"
 * extra, and initView wires the category tabs and the filter bar. initLoad fetches the filter
 * props, then either starts the list at once or first builds the tabs. The tab path reads the
 * category list cached in the app's data manager, requesting and caching it when absent, and marks
 * the tab for the current category_id before the first load. Each page request sends the filter
 * map as a string, the sort order and a type chosen by the "data" extra.
 */
package com.qualedex.application.ui.product;

import api.CategoryRequest;
import api.ProductListRequest;

import android.text.TextUtils;
import android.view.View;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.List;

import http.HttpRequest;
import http.RequestCallback;

/**
 * The product grid of one category (extra data: a category id, or "new" for the new products),
 * with the filter bar; extra isShowCategory adds the category tabs.
 */
public class ProductListActivity extends BaseProductListActivity {

    /**
     * Value of the "data" extra that selects the new-product list instead of a category; it is
     * never sent as category_id.
     */
    private static final String DATA_NEW = "new";

    /**
     * Raw "data" extra: a category id, DATA_NEW, or null or empty for no category filter.
     */
    private String data;
    private boolean showCategory;
    private TabOptionToolbar tabOptionToolbar;
    private ProductListFilterToolbar filterToolbar;
    /**
     * Backs the tabs that follow "全部". It is null until bindCategoryTabs reads it, and the tab
     * listener ignores clicks while it is null.
     */
    private List<ProductCategory> categories;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        showCategory = getIntent().getBooleanExtra("isShowCategory", false);
        // Only a real category id becomes a filter; an empty extra or "new" leaves category_id
        // unset, so the request has no category filter.
        if (!TextUtils.isEmpty(data) && !DATA_NEW.equals(data)) {
            filterParams.put("category_id", data);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getIntent().getStringExtra("title"));

        tabOptionToolbar = findViewById(R.id.tabOptionToolbar);
        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                if (categories == null) {
                    return;
                }
                // Tab 0 is "全部"; the attribute filters belong to a category and are dropped.
                filterParams.remove("prop");
                filterParams.remove("price_range");
                if (position > 0) {
                    // Tab positions are one ahead of categories because of the leading "全部" tab,
                    // e.g. tab 3 selects categories.get(2).
                    filterParams.put("category_id", categories.get(position - 1).getId());
                } else {
                    filterParams.remove("category_id");
                }
                // The filter props are reloaded for the new category before the list restarts, so
                // the filter bar matches the selection.
                loadFilterProps();
                refreshList();
            }
        });

        filterToolbar = findViewById(R.id.productListFilterToolbar);
        bindFilterToolbar(filterToolbar);
    }

    @Override
    protected void initLoad() {
        // Runs on both paths, so the filter bar is filled even while the tabs wait for the
        // category request.
        loadFilterProps();
        if (showCategory) {
            bindCategoryTabs();
        } else {
            // Without tabs the base class starts the list; the tab path calls loadInitialData
            // itself once the tabs are set.
            super.initLoad();
        }
    }

    private void bindCategoryTabs() {
        // A cached list skips the network; on null it requests the categories, and the success
        // callback caches them and calls this method again, which then finds the list.
        categories = K3Application.getInstance().getDataManager().getCategoryList();
        if (categories == null) {
            loadCategories();
            return;
        }
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            titles.add(categories.get(i).getDisplay_name());
            // The tab for the category from the "data" extra is preselected; with no match tab 0
            // ("全部") stays selected, though category_id stays in filterParams.
            if (categories.get(i).getId().equals(filterParams.get("category_id"))) {
                selected = i + 1;
            }
        }
        tabOptionToolbar.setVisibility(View.VISIBLE);
        tabOptionToolbar.setSelected(selected);
        tabOptionToolbar.setStrings(titles);
        loadInitialData();
    }

    private void loadCategories() {
        HttpRequest<Group<ProductCategory>> request = new CategoryRequest();
        request.setCallback(new RequestCallback<Group<ProductCategory>>() {
            @Override
            public void onSuccess(Group<ProductCategory> object) {
                K3Application.getInstance().getDataManager().setCategoryList(object.getList());
                bindCategoryTabs();
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // Without the tabs the grid still shows the category it was opened with.
                loadInitialData();
            }
        });
        request.execute(this);
    }

    private void loadFilterProps() {
        // The props follow the current category_id, which is null when none is set.
        loadFilterProps(filterToolbar, filterParams.get("category_id"));
    }

    @Override
    protected void requestData(int page) {
        // New products use request type 2; category lists use type 4.
        int type = DATA_NEW.equals(data) ? 2 : 4;
        // filterParams is converted on every request, so each change from the tabs or the filter
        // bar reaches the next page request.
        HttpRequest<Group<Product>> request = new ProductListRequest(type, page, AppUtils.mapToString(filterParams), sortOrder);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> object) {
                // Passes the page and the server's total count to the base class's paging.
                onLoadSuccess(object.getList(), object.getTotalSize());
            }

            @Override
            public void onFailure(int code, String error_msg) {
                onLoadError(error_msg);
            }
        });
        request.execute(this);
    }
}
