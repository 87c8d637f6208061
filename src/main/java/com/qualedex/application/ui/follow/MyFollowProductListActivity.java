/*
 * Shows the collected products as a paged list, with category tabs and a state, sort and price
 * filter bar above it. The tabs are built from the first successful response: categoryMenus stays
 * null until then and both bars stay hidden, and every unfollow sets it back to null so the next
 * response rebuilds the tab counts. The tab, state and price choices go into filterParams and the
 * sort choice into sortOrder, and loadProducts reads each one as a separate request argument. Each
 * successful unfollow is reported to FollowManager so other screens can update that product's
 * follow state.
 */
package com.qualedex.application.ui.follow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.qualedex.application.K3Application;
import cn.k3.bao66.R;
import navigation.Navigator;
import http.HttpRequest;
import http.RequestCallback;
import api.FollowProductListRequest;
import api.FollowProductRequest;
import com.qualedex.application.databinding.ActivityMyFollowProductListBinding;
import com.qualedex.application.model.FollowProductGroup;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.FollowProductMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFollowProductListActivity extends BaseFollowListActivity<Product> {
    /**
     * Null until the first sort choice; it is sent with every list request.
     */
    private String sortOrder;
    /**
     * Read by loadProducts under the keys "status", "price_range" and "category_id"; a key that is
     * absent is sent as null.
     */
    private Map<String, String> filterParams = new HashMap<>();
    private TabOptionToolbar categoryToolbar;
    private ProductListFilterToolbar filterToolbar;
    /**
     * Null means the tabs have not been built yet or must be rebuilt; the next successful response
     * fills it.
     */
    private List<FollowProductMenu> categoryMenus;
    private ActivityMyFollowProductListBinding binding;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new MyFollowProductListAdapter(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_my_follow_product_list;
    }

    /**
     * 加载头部视图
     */
    private void initHeaderLayout(LinearLayout contentLayout) {
        categoryToolbar = new TabOptionToolbar(this);
        categoryToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Clicks that come before the menus have loaded are ignored. Tab 0 is the "all"
                // tab that updateCategoryTabs puts in front, so tab i maps to menu i - 1; tab 2,
                // for example, filters by the second menu's category_id.
                if (categoryMenus != null) {
                    if (position > 0) {
                        filterParams.put("category_id", categoryMenus.get(position - 1).getCategory_id());
                    } else {
                        filterParams.remove("category_id");
                    }
                    refreshList();
                }
            }
        });

        filterToolbar = binding.productListFilterToolbar;
        // Kept hidden until updateCategoryTabs shows it together with the tabs.
        filterToolbar.setVisibility(View.GONE);
        // The first menu filters by the product's state here: on sale, taken down, deleted.
        List<KeyValue> states = new ArrayList<>();
        states.add(new KeyValue("", "全部状态"));
        states.add(new KeyValue("1", "在售"));
        states.add(new KeyValue("0", "已下架"));
        states.add(new KeyValue("-1", "已删除"));
        // The sort menu is borrowed from the app's general product filter menu; the third menu
        // slot stays empty.
        filterToolbar.setFilterMenu(new FilterMenu(states, K3Application.getInstance().getDataManager().getFilterMenu().getSort(), null));
        filterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onFilterChanged(int position, KeyValue keyValue) {
                // Position 2 sets the sort order, kept apart from filterParams.
                switch (position) {
                    case ProductListFilterToolbar.FILTER_DISTRICT:
                        // The state menu sits in the district menu's slot, so its choice arrives
                        // as FILTER_DISTRICT and is stored under "status".
                        filterParams.put("status", keyValue.getKey());
                        break;
                    case ProductListFilterToolbar.FILTER_SORT:
                        sortOrder = keyValue.getKey();
                        break;
                }
                refreshList();
            }

            @Override
            public void onAttributeChanged(HashMap<String, String> selected) {
                // The price range comes with the attribute choices and becomes a request filter.
                filterParams.put("price_range", selected.get("price_range"));
                refreshList();
            }
        });

        // The tabs go above the filter bar of the layout.
        contentLayout.addView(categoryToolbar, contentLayout.indexOfChild(filterToolbar));
    }

    private void initRecyclerView(RecyclerView listView) {
        // The rows of MyFollowProductListAdapter are as wide as the screen, one per line.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new LinearItemDecoration(this, LinearLayoutManager.VERTICAL, 8));
    }

    private void initTitle() {
        setToolbarTitle("收藏的宝贝");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void requestData(int page) {
        loadProducts(page);
    }

    private void updateCategoryTabs() {
        // With no menu list both bars stay hidden.
        if (categoryMenus == null) {
            categoryToolbar.setVisibility(View.GONE);
            filterToolbar.setVisibility(View.GONE);
        } else {
            categoryToolbar.setVisibility(View.VISIBLE);
            filterToolbar.setVisibility(View.VISIBLE);
            List<FollowProductMenu> menus = categoryMenus;
            List<String> tabs = new ArrayList<>();
            // Each tab shows its product count, and the "all" tab shows the total. Menus A(3) and
            // B(5), for example, give the tabs "全部宝贝(8)", "A(3)" and "B(5)".
            int totalNum = 0;
            for (int i = 0, size = menus.size(); i < size; i++) {
                FollowProductMenu menu = menus.get(i);
                tabs.add(menu.getName() + "(" + menu.getNum() + ")");
                totalNum += menu.getNum();
            }
            // The "all" tab goes in after the loop, so the loop's indices line up with
            // categoryMenus, as the tab click handler needs.
            tabs.add(0, "全部宝贝(" + totalNum + ")");
            categoryToolbar.setStrings(tabs);
        }
    }

    private void loadProducts(int page) {
        String status = filterParams.get("status");
        String price_range = filterParams.get("price_range");
        String category_id = filterParams.get("category_id");
        FollowProductListRequest request = new FollowProductListRequest(page, sortOrder, status, price_range, category_id);
        request.setCallback(new RequestCallback<FollowProductGroup<Product>>() {
            @Override
            public void onFailure(int code, String message) {
                onLoadError(message);
            }

            @Override
            public void onSuccess(FollowProductGroup<Product> result) {
                // Only the first response after a reset sets the menus, so a filtered page does
                // not overwrite the counts. If the response has no menus the field stays null, and
                // the next load tries again.
                if (categoryMenus == null) {
                    categoryMenus = result.getCategorys();
                    updateCategoryTabs();
                }
                onLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        request.execute(this);
    }

    private void unfollowProduct(final Product product) {
        FollowProductRequest request = new FollowProductRequest(product.getId(), -1);
        request.setCallback(new RequestCallback<String>() {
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
                // Resetting the menus makes the reload rebuild the tab counts, now one product
                // lower.
                categoryMenus = null;
                // When the unfollowed product was the only loaded row, the selected category may
                // now be empty, so the filter and the tabs go back to "all".
                if (adapter.getList().size() == 1) {
                    filterParams.remove("category_id");
                    categoryToolbar.setSelected(0);
                }
                refreshList();
                FollowManager.getInstance().notifyFollowChanged(product.getId(), -1);
            }
        });
        request.execute(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // A signed-out user goes to the login screen instead of sending the unfollow.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product product = adapter.getItem(position);
            unfollowProduct(product);
        } else {
            Navigator.toLogin(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Product item = adapter.getItem(position);
        // In manage mode a row is ticked for unfollowing instead of opened.
        if (toggleChecked(item)) {
            return;
        }
        Navigator.toProductDetail(getActivity(), item.getId());
    }

    @Override
    protected HttpRequest<String> createUnfollowRequest(Product item) {
        return new FollowProductRequest(item.getId(), -1);
    }

    @Override
    protected void onUnfollowed(Product item) {
        // This is called once for each successful unfollow in manage mode, before the single
        // reload at the end.
        FollowManager.getInstance().notifyFollowChanged(item.getId(), -1);
    }

    @Override
    protected void onUnfollowFinished() {
        // The reload rebuilds the tabs' counts, from the "all" tab.
        categoryMenus = null;
        filterParams.remove("category_id");
        categoryToolbar.setSelected(0);
        // The base method reloads from the first page, so it must run after the category filter is
        // cleared.
        super.onUnfollowFinished();
    }

    @Override
    protected boolean isChecked(Product item) {
        return item.isChecked();
    }

    @Override
    protected void setChecked(Product item, boolean checked) {
        item.setChecked(checked);
    }

    @Override
    protected void setSelectable(boolean selectable) {
        ((MyFollowProductListAdapter) adapter).setSelectable(selectable);
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ActivityMyFollowProductListBinding.bind(getRootView());
        initTitle();
        // The root itself is the LinearLayout that receives the tabs in front of the filter bar.
        // initHeaderLayout reads binding, so it has to run after the bind.
        initHeaderLayout(binding.getRoot());
        initRecyclerView(binding.recyclerView);
        initManageMode(binding.btnManage, binding.llBottom, binding.allCb, binding.btnConfirm, "请选择要取消收藏的宝贝");
    }
}
