/*
 * Product grid with a tab per category and a filter toolbar; it sends type 2 in its list request.
 * initView builds the tabs from the app-wide category cache, fetching categories from the server
 * when none are cached, and then starts the first load. initLoad wires the header buttons, the
 * collapsing title and both toolbars. Tab and filter choices are kept in filterParams and
 * sortOrder, which requestData turns into the request for each page. A choice scrolls to the top
 * and reloads from page 1, and a tab change also reloads the property menu for that category.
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

import logging.AppLogger;

import navigation.Navigator;

import screen.InsetsUtils;
import screen.ViewPaddingUtil;

import http.HttpRequest;
import http.RequestCallback;

public class NewFragment extends BaseProductListFragment {

    private TabOptionToolbar tabOptionToolbar;
    private ProductListFilterToolbar filterToolbar;

    /**
     * Request filters keyed by category_id, prop, price_range and district. They are private to
     * this fragment and sent as one string by requestData.
     */
    private final Map<String, String> filterParams = new HashMap<>();
    private List<ProductCategory> categories;
    /**
     * Sort key from the toolbar; null until a sort option is chosen.
     */
    private String sortOrder;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_new;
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
                // The centred title appears once the app bar has scrolled 50 px or more: an offset
                // of -60 shows it, and -30 hides it.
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
                // Clicks are ignored until categories are loaded, because tab positions index that
                // list.
                if (categories != null) {
                    ClickHelper.onClick(this);
                    // prop and price_range are dropped on every tab change because the property
                    // menu is reloaded for the new category; district and sort are kept.
                    filterParams.remove("prop");
                    filterParams.remove("price_range");
                    // Tab 0 is the 全部 entry added in bindCategoryTabs, so tab n maps to category
                    // n-1: tab 3 selects categories.get(2), and tab 0 clears category_id.
                    if (position > 0) {
                        ProductCategory category = categories.get(position - 1);
                        Analytics.onEventValue(getActivity(), "goods_shoes", category.getDisplay_name());
                        filterParams.put("category_id", category.getId());
                    } else {
                        filterParams.remove("category_id");
                    }
                    // The property menu and the list are both requested here, the menu using the
                    // category_id just set or removed.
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
                // Earlier prop and price_range entries are removed before merging the new
                // selection, so a cleared attribute does not stay in the request. Keys such as
                // category_id and district survive.
                filterParams.remove("prop");
                filterParams.remove("price_range");
                filterParams.putAll(selected);
                refreshList();
            }

            @Override
            public void onFilterChanged(int filterType, KeyValue keyValue) {
                // Only sort and district change state, but every filter type still ends in a
                // reload.
                switch (filterType) {
                    case ProductListFilterToolbar.FILTER_SORT:
                        Analytics.onEventValue(getActivity(), "goods sort", keyValue.getKey());
                        sortOrder = keyValue.getKey();
                        break;
                    case ProductListFilterToolbar.FILTER_DISTRICT:
                        // A null keyValue or an empty key clears the district. Otherwise key and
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
                // Caches the categories app-wide before rebuilding the tabs. On failure the message
                // shows and the tabs stay unbuilt; the list itself loads on resume.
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
        // category_id is absent, so null is sent, while the 全部 tab is selected. On failure the
        // current property menu stays.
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
        // Reads the shared cache that loadCategories fills. When the cache is null, the categories
        // are fetched and the success handler calls back here, so the tabs are built only once
        // data exists.
        categories = K3Application.getInstance().getDataManager().getCategoryList();
        if (categories != null) {
            int size = categories.size();
            List<String> titles = new ArrayList<>();
            // Titles are the 全部 entry followed by each category's display name in list order,
            // which gives the position offset used in the tab click handler.
            titles.add("全部");
            for (int i = 0; i < size; i++) {
                titles.add(categories.get(i).getDisplay_name());
            }
            // Selection resets to the first tab before the titles are set and the initial list
            // load starts.
            tabOptionToolbar.setSelected(0);
            tabOptionToolbar.setStrings(titles);
            loadInitialData();
        } else {
            loadCategories();
        }
    }

    @Override
    protected void requestData(int page) {
        // The whole filter map is flattened into one string by AppUtils.mapToString and logged
        // under the fragment tag before sending.
        String filterStr = AppUtils.mapToString(filterParams);

        AppLogger.log(tag, filterStr);

        // Sends type 2 with the page number, the filter string and the sort key, which may be
        // null.
        HttpRequest<Group<Product>> request = new ProductListRequest(2,
                page, filterStr, sortOrder);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> object) {
                // The page's items and the server's total count go to the base list's paging.
                onLoadSuccess(object.getList(), object.getTotalSize());
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // On failure the server message is passed to the base list.
                onLoadError(error_msg);
            }
        });
        request.execute(this);
    }

    @Override
    public void refreshList() {
        // Jumps to the top before the reload so the new first page is shown from its start.
        recyclerView.scrollToPosition(0);
        super.refreshList();
    }

}
