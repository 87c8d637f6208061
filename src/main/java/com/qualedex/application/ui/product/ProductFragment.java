/*
 * Builds its category tabs from the app-wide category cache, requesting categories from the server
 * first when the cache is empty, and then starts the first list load. initLoad wires the search
 * and notice buttons, the collapsing title, and the tab and filter toolbars. Tab and filter
 * choices accumulate in filterParams and sortOrder, which requestData flattens into the request
 * for each page. A choice scrolls to the top and reloads from page 1, and a tab change also
 * refreshes the property menu for the chosen category.
 */
package com.qualedex.application.ui.product;

import api.CategoryRequest;
import api.FilterPropsRequest;
import api.ProductListRequest;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.k3.bao66.R;

import com.google.android.material.appbar.AppBarLayout;
import com.qualedex.application.K3Application;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.util.Analytics;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import click.ClickHelper;

import navigation.Navigator;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;

import http.HttpRequest;
import http.RequestCallback;

/**
 * Product grid with category tabs and a filter toolbar. Its list request uses type 4.
 */
public class ProductFragment extends BaseProductListFragment {

    private TabOptionToolbar tabOptionToolbar;
    private ProductListFilterToolbar filterToolbar;

    /**
     * Holds the keys category_id, prop, price_range and district. They are kept in this fragment
     * only and sent as one string with each page request.
     */
    private final Map<String, String> filterParams = new HashMap<>();
    private List<ProductCategory> categories;
    /**
     * Null until a sort option is chosen in the filter toolbar.
     */
    private String sortOrder;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        bindCategoryTabs();
    }

    @Override
    protected void initLoad() {
        super.initLoad();

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        ViewPaddingUtil.setPadding(toolbar, 0, InsetsUtils.getStatusBarHeight(requireActivity()), 0, 0);

        ImageView btnSearch = rootView.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.onEvent(getActivity(), "head_sou");
                Navigator.toSearch(getActivity(), 1, "");
            }
        });

        ImageView btnNotice = rootView.findViewById(R.id.btnNotice);
        btnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toNotice(getActivity());
            }
        });

        final TextView titleView = rootView.findViewById(R.id.toolbar_center_title);
        AppBarLayout appBarLayout = rootView.findViewById(R.id.appbarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title shows once the app bar has scrolled at least 50 px: an offset of -80
                // shows it, and -20 hides it.
                if (Math.abs(verticalOffset) >= 50) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
        });

        tabOptionToolbar = rootView.findViewById(R.id.tabOptionToolbar);
        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Tab clicks do nothing until categories are known, because positions index that
                // list.
                if (categories != null) {
                    ClickHelper.onClick(this);
                    // Property filters are cleared because a new property menu is loaded for the
                    // new category; district and sort stay.
                    filterParams.remove("prop");
                    filterParams.remove("price_range");
                    // Position 0 is the 全部 tab, so position n selects categories.get(n - 1):
                    // position 1 picks the first category, and 0 removes category_id.
                    if (position > 0) {
                        ProductCategory category = categories.get(position - 1);
                        Analytics.onEventValue(getActivity(), "goods_shoes", category.getDisplay_name());
                        filterParams.put("category_id", category.getId());
                    } else {
                        filterParams.remove("category_id");
                    }
                    // The menu request and the list reload both start here, using the category_id
                    // just set or removed.
                    loadFilterProps();
                    refreshList();
                }
            }
        });

        filterToolbar = rootView.findViewById(R.id.productListFilterToolbar);
        filterToolbar.setFilterMenu(K3Application.getInstance().getDataManager().getFilterMenu());
        filterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onAttributeChanged(HashMap<String, String> selected) {
                // Replace-then-merge: with {prop: a, price_range: b} and a new selection
                // {price_range: c}, the map keeps price_range c and drops prop. category_id and
                // district are untouched.
                filterParams.remove("prop");
                filterParams.remove("price_range");
                filterParams.putAll(selected);
                refreshList();
            }

            @Override
            public void onFilterChanged(int filterType, KeyValue keyValue) {
                // Sort and district changes, and any other type, all end in refreshList.
                switch (filterType) {
                    case ProductListFilterToolbar.FILTER_SORT:
                        Analytics.onEventValue(getActivity(), "goods sort", keyValue.getKey());
                        sortOrder = keyValue.getKey();
                        break;
                    case ProductListFilterToolbar.FILTER_DISTRICT:
                        // A null keyValue or an empty key removes the district. Otherwise key and
                        // name are joined with a colon, so key k and name n give "k:n".
                        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
                            Analytics.onEventValue(getActivity(), "goods area", keyValue.getKey());
                            filterParams.put("district", keyValue.getKey() + ":" + keyValue.getName());
                        } else {
                            filterParams.remove("district");
                        }
                        break;
                }
                refreshList();
            }
        });
    }

    /**
     * 商品分类
     */
    private void loadCategories() {
        HttpRequest<Group<ProductCategory>> request = new CategoryRequest();
        request.setCallback(new RequestCallback<Group<ProductCategory>>() {
            @Override
            public void onSuccess(Group<ProductCategory> object) {
                // The categories are cached in the data manager, so other screens can reuse them.
                // On failure the message shows; the list itself loads on resume.
                K3Application.getInstance().getDataManager().setCategoryList(object.getList());
                bindCategoryTabs();
            }

            @Override
            public void onFailure(int code, String error_msg) {
                showSafeToast(error_msg);
            }
        });
        request.execute(this);
    }

    /**
     * 搜索条件属性
     */
    private void loadFilterProps() {
        // With no category_id the request gets null, as on the 全部 tab. On failure the existing
        // menu stays.
        HttpRequest<List<PropsKeyValue>> request = new FilterPropsRequest(filterParams.get("category_id"));
        request.setCallback(new RequestCallback<List<PropsKeyValue>>() {
            @Override
            public void onSuccess(List<PropsKeyValue> list) {
                filterToolbar.setFilterMenuProp(list);
            }

            @Override
            public void onFailure(int code, String error_msg) {
            }
        });
        request.execute(this);
    }

    private void bindCategoryTabs() {
        // When the cache is null, loadCategories fetches and caches the list, and its success
        // handler calls this method again to build the tabs.
        categories = K3Application.getInstance().getDataManager().getCategoryList();
        if (categories != null) {
            int size = categories.size();
            List<String> titles = new ArrayList<>();
            // Titles are 全部 followed by each category's display name in list order, matching the
            // n-1 offset in the tab handler.
            titles.add("全部");
            for (int i = 0; i < size; i++) {
                titles.add(categories.get(i).getDisplay_name());
            }
            // Selection goes back to the first tab before the titles are set and the list loads.
            tabOptionToolbar.setSelected(0);
            tabOptionToolbar.setStrings(titles);
            loadInitialData();
        } else {
            loadCategories();
        }
    }

    @Override
    protected void requestData(int page) {
        // The full map, including category_id, is flattened into one string for the request.
        String filterStr = AppUtils.mapToString(filterParams);

        HttpRequest<Group<Product>> request = new ProductListRequest(4,
                page, filterStr, sortOrder);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> object) {
                // The page's items and the server's total count go to the base list's paging.
                onLoadSuccess(object.getList(), object.getTotalSize());
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // On failure the server message is handed to the base list.
                onLoadError(error_msg);
            }
        });
        request.execute(this);
    }

    @Override
    public void refreshList() {
        // Scrolls to the top before the reload so page 1 is shown from its start.
        recyclerView.scrollToPosition(0);
        super.refreshList();
    }

}
