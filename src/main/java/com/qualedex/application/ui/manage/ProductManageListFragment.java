/*
 * Shows the logged-in merchant's own products as a paged list under a row of category tabs. The
 * categories are read from the app's data manager; when the manager has none, they are fetched
 * over HTTP and stored there first. showCategories then builds the tab titles and calls
 * reloadData. Tapping a tab puts category_id into queryParams or removes it, then refreshes the
 * list. requestData turns that map into the filter string for each page request, and both requests
 * report success or failure through the base class's onLoadSuccess and onLoadError.
 */
package com.qualedex.application.ui.manage;

import api.CategoryRequest;
import api.ProductListRequest;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.ui.product.ProductManageAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import http.HttpRequest;
import http.RequestCallback;

import utils.DensityUtil;

public class ProductManageListFragment extends BaseProductListFragment {

    /**
     * Only compared in showCategories to choose the initially selected tab; while it is null or
     * empty, the first tab is selected.
     */
    private String categoryId;
    private int state;
    private ProductManageAdapter manageAdapter;
    private TabOptionToolbar categoryToolbar;
    /**
     * Null until showCategories reads the list from the data manager; the tab listener ignores
     * taps while it is still null.
     */
    private List<ProductCategory> categories;
    /**
     * Sent with every page request; the only key written here is category_id.
     */
    private Map<String, String> queryParams = new HashMap<>();

    /**
     * On success the list is saved in the data manager before showCategories runs again, so that
     * second call finds it and does not loop back here. A failure is shown through the list's
     * error state.
     */
    private void loadCategories() {
        HttpRequest<Group<ProductCategory>> request = new CategoryRequest();
        request.setCallback(new RequestCallback<Group<ProductCategory>>() {

            @Override
            public void onSuccess(Group<ProductCategory> data) {
                K3Application.getInstance().getDataManager().setCategoryList(data.getList());
                showCategories();
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        request.execute(this);
    }

    private void showCategories() {
        categories = K3Application.getInstance().getDataManager().getCategoryList();
        if (categories == null) {
            loadCategories();
            return;
        }
        // Tab 0 is the extra first tab, so category i sits at tab i + 1. For example, if
        // categoryId matches categories.get(2), defaultSelect becomes 3.
        int defaultSelect = 0;
        int size = categories.size();
        List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        for (int i = 0; i < size; i++) {
            ProductCategory category = categories.get(i);
            tabList.add(category.getDisplay_name());
            if (!TextUtils.isEmpty(categoryId) && categoryId.equals(category.getId())) {
                defaultSelect = i + 1;
            }
        }
        // The selection is set before the titles, and the first page is loaded only after the tabs
        // exist.
        categoryToolbar.setSelected(defaultSelect);
        categoryToolbar.setStrings(tabList);
        reloadData();
    }

    @Override
    protected void requestData(int page) {
        // queryParams holds at most category_id here, and keywords is always empty. The list is
        // the logged-in merchant's own products (a merchant's user id is its merchant id).
        String filter = AppUtils.mapToString(queryParams);
        String keywords = "";
        String merchantId = K3Application.getInstance().getUserManager().getUser().getUser_id();
        // The merchant id comes from the current user, so a user must be logged in when a page is
        // requested.
        HttpRequest<Group<Product>> request = new ProductListRequest(4, page, filter, null, merchantId, keywords, 20);
        request.setCallback(new RequestCallback<Group<Product>>() {

            @Override
            public void onSuccess(Group<Product> data) {
                onLoadSuccess(data.getList(), data.getTotalSize());
            }

            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }
        });
        request.execute(this);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        manageAdapter = new ProductManageAdapter(getActivity());
        return manageAdapter;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the arguments do not contain a state entry.
        state = getArguments().getInt("state", 0);
    }

    @Override
    protected void initView() {
        // categoryToolbar is created in initLoad and used here through showCategories, so initLoad
        // must already have run when this is called.
        showCategories();
    }

    @Override
    protected void initLoad() {
        // Builds the base views first, because rootView and statusLayout are used below.
        super.initLoad();

        categoryToolbar = new TabOptionToolbar(getActivity());
        categoryToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int index) {
                if (categories != null) {
                    // Tab indexes are shifted by one from the category list: tab 3 selects
                    // categories.get(2), and tab 0 clears the category filter so every product is
                    // listed.
                    if (index > 0) {
                        queryParams.put("category_id", categories.get(index - 1).getId());
                    } else {
                        queryParams.remove("category_id");
                    }
                    refreshList();
                }
            }
        });
        // The tabs go above the list.
        ((ViewGroup) rootView).addView(categoryToolbar, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40));
        ((ViewGroup.MarginLayoutParams) statusLayout.getLayoutParams()).topMargin = DensityUtil.dp2px(40);
    }
}
