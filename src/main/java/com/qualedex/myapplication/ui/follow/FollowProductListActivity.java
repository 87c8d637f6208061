package com.qualedex.myapplication.ui.follow;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.qualedex.component.widget.xrecyclerview.XRecyclerView;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.navigation.Navigator;
import com.qualedex.myapplication.network.callback.ApiCallback;
import com.qualedex.myapplication.network.api.ProductApi;
import com.qualedex.myapplication.model.FollowProductGroup;
import com.qualedex.myapplication.model.FollowProductMenu;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.FollowProductListAdapter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListActivity;
import com.qualedex.myapplication.view.FollowProductListFilterToolbar;
import com.qualedex.myapplication.view.TabOptionToolbar;
import com.qualedex.myapplication.widget.ProductDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists followed products. The category tabs and the filter bar stay hidden until a load returns
 * category menus.
 */
public class FollowProductListActivity extends BaseListActivity {
    private String sortOrder;
    private Map<String, String> filterParams = new HashMap<>();
    private TabOptionToolbar categoryToolbar;
    private FollowProductListFilterToolbar filterToolbar;
    private List<FollowProductMenu> categoryMenus;
    private FollowProductListAdapter adapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new FollowProductListAdapter(this);
        return adapter;
    }

    /**
     * 加载头部视图
     */
    @Override
    protected void initHeaderLayout(LinearLayout contentLayout) {
        categoryToolbar = new TabOptionToolbar(this);
        categoryToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Tab 0 is the added "all" tab, so tab n maps to categoryMenus[n-1]; tab 2 selects
                // the second menu. Clicks before the menus arrive are ignored.
                if (categoryMenus != null) {
                    if (position > 0) {
                        filterParams.put("category_id", categoryMenus.get(position - 1).getCategory_id());
                    } else {
                        filterParams.remove("category_id");
                    }
                    reload();
                }
            }
        });

        filterToolbar = new FollowProductListFilterToolbar(this);
        filterToolbar.setVisibility(View.GONE);
        filterToolbar.setProductMenu(K3Application.getInstance().getMenuManager().getProductFilterMenu());
        filterToolbar.setOnItemSelectedListener(new FollowProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int position, KeyValue obj) {
                // Position 2 sets the sort order, kept apart from filterParams. Positions 1 and 3
                // become request filters.
                switch (position) {
                    case 1:
                        filterParams.put("price_range", obj.getKey());
                        break;
                    case 2:
                        sortOrder = obj.getKey();
                        break;
                    case 3:
                        filterParams.put("status", obj.getKey());
                        break;
                }
                reload();
            }

            @Override
            public void onChanged(boolean isListMode) {
                // After swapping the layout manager, the pool and attached views are cleared. No
                // view built for the previous layout is then reused, and every item is rebound.
                if (isListMode) {
                    getRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                } else {
                    getRecyclerView().setLayoutManager(new GridLayoutManager(context, 2));
                }
                getRecyclerView().getRecycledViewPool().clear();
                getRecyclerView().removeAllViews();
                getRecyclerView().removeAllViewsInLayout();
                adapter.notifyDataSetChanged();
            }
        });

        contentLayout.addView(categoryToolbar);
        contentLayout.addView(filterToolbar);
    }

    @Override
    protected void initRecyclerView(XRecyclerView listView) {
        // Starts as a two-column grid; onChanged switches between this and a vertical list.
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        listView.addItemDecoration(new ProductDividerItemDecoration(this, 8));
    }

    @Override
    protected void initTitle() {
        setTitleText("收藏的宝贝");
    }

    @Override
    protected void initData() {
        loadProducts();
    }

    @Override
    protected void onRefreshData() {
        loadProducts();
    }

    @Override
    protected void onLoadMoreData(int page) {
        // The page comes from getPage(); the argument is not read.
        loadProducts();
    }

    private void updateCategoryTabs() {
        // Without menus both toolbars are hidden, not only the tabs.
        if (categoryMenus == null) {
            categoryToolbar.setVisibility(View.GONE);
            filterToolbar.setVisibility(View.GONE);
        } else {
            categoryToolbar.setVisibility(View.VISIBLE);
            filterToolbar.setVisibility(View.VISIBLE);
            List<FollowProductMenu> menus = categoryMenus;
            List<String> tabs = new ArrayList<>();
            int totalNum = 0;
            // Each tab shows its name and count, and the sum goes first as the "all" tab. Counts 3
            // and 5 give "全部宝贝(8)", then the two menu tabs.
            for (int i = 0, size = menus.size(); i < size; i++) {
                FollowProductMenu menu = menus.get(i);
                tabs.add(menu.getName() + "(" + menu.getNum() + ")");
                totalNum += menu.getNum();
            }
            tabs.add(0, "全部宝贝(" + totalNum + ")");
            categoryToolbar.setStrings(tabs);
        }
    }

    private void loadProducts() {
        // Unselected filters are absent from the map and are passed as null.
        String status = filterParams.get("status");
        String price_range = filterParams.get("price_range");
        String category_id = filterParams.get("category_id");
        ProductApi.ProductListRequest request = new ProductApi.ProductListRequest(getPage(), sortOrder, status, price_range, category_id);
        request.setCallback(new ApiCallback<FollowProductGroup<Product>>() {
            @Override
            public void onFailure(int code, String message) {
                showLoadError(message);
            }

            @Override
            public void onSuccess(FollowProductGroup<Product> result) {
                // Tabs are built only while categoryMenus is null. Later pages keep the existing
                // tabs and the current tab selection.
                if (categoryMenus == null) {
                    categoryMenus = result.getCategorys();
                    updateCategoryTabs();
                }
                onLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        request.send(this);
    }

    private void unfollowProduct(final Product product) {
        ProductApi.FollowRequest request = new ProductApi.FollowRequest(product.getId(), -1);
        request.setCallback(new ApiCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                showToast("取消成功");
                // Cleared so the next load rebuilds the tabs with counts that reflect the removal.
                categoryMenus = null;
                // If the loaded list held only this product, the category filter and tab return to
                // "all" before the reload.
                if (getAdapter().getList().size() == 1) {
                    filterParams.remove("category_id");
                    categoryToolbar.setSelected(0);
                }
                autoRefresh();
                // Tells other screens the follow state of this product changed.
                Navigator.notifyProductFollowChanged(context, product.getId(), -1);
            }
        });
        request.send(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Every child click is treated as unfollow, and it needs a logged-in user; otherwise the
        // login screen opens.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product product = (Product) getAdapter().getItem(position);
            unfollowProduct(product);
        } else {
            Navigator.toLogin(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Product item = (Product) getAdapter().getItem(position);
        Navigator.toProductDetail(context, item.getId());
    }

    @Override
    protected void initView() {

    }
}
