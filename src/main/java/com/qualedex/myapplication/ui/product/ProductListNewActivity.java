/*
 * Lists products in a two-column grid under a header of a search field, back and customer-service
 * icons and a filter toolbar. The header is laid over the list and slides with scrolling. Filter
 * and sort choices are kept in filterParams and sortKey and sent with the current page in every
 * requestProducts call. refresh starts at page 1 and replaces the list, while loadMore appends the
 * next page. Loading more is allowed only while fewer items than the server's total are held.
 * Follow toggles hit the server first, then update the item and notify other screens.
 */
package com.qualedex.myapplication.ui.product;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.component.utils.DisplayUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.application.K3Application;
import com.qualedex.myapplication.R;
import navigation.Navigator;
import http.RequestCallback;
import api.FollowProductRequest;
import api.ProductListRequest;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.myapplication.ui.adapter.ProductListAdapter;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.myapplication.view.ActionBarTitleEditTextLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.myapplication.widget.RecyclerScrollListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListNewActivity extends BaseActivity implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemChildClickListener {

    private StatusLayout statusLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private ImageView scrollTopButton;
    private LinearLayout headerContainer;

    private ProductListAdapter adapter;
    private ProductListFilterToolbar filterToolbar;
    private String sortKey;
    private RecyclerScrollListener scrollListener;
    /**
     * Page sent by requestProducts; loadMore raises it, refresh resets it to 1, and a failed later
     * page lowers it again.
     */
    private int page = 1;
    /**
     * 48dp in pixels, the distance the header slides up when hidden.
     */
    private int headerHeight = 0;
    /**
     * Selected filters by key ("district", "prop", "price_range"), turned into one string for each
     * request.
     */
    private Map<String, String> filterParams = new HashMap<>();

    @Override
    protected void initData() {
        // A login state change reloads from page 1, while a follow change only redraws the current
        // items; both come through the app's ViewModels, bound to this screen's lifecycle.
        K3UIKit.getViewModel(UserViewModel.class).getLoginStateData().observe(this, state -> {
            if (state != null) {
                // A new login state may change follow flags, so the list is fetched again from
                // page 1.
                refresh();
            }
        });
        K3UIKit.getViewModel(ProductViewModel.class).getProductData().observe(this, id -> {
            if (id != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.fragment_product_list);

        // Needs the context, so it is computed here rather than at field initialization.
        headerHeight = DisplayUtils.dp2px(this, 48);

        scrollTopButton = findViewById(R.id.btn_scroll_top);
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is brought back before jumping to the top, so the first row is not
                // left under a hidden header.
                scrollListener.onShow();
                recyclerView.scrollToPosition(0);
            }
        });
        scrollTopButton.setVisibility(View.GONE);

        headerContainer = findViewById(R.id.layout_header_container);
        setupHeader(headerContainer);

        statusLayout = findViewById(R.id.pageLoadingView);
        statusLayout.setLoadingMessage(""); // 重写设置
        statusLayout.setEmptyMessage("暂无数据");
        statusLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.xRecyclerView);
        // Replaced by the two-column grid in setupRecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // setupRecyclerView turns refresh off again afterwards; loading more is turned on later by
        // showList or appendList when pages remain.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMore();
            }
        });

        // Built before the scroll-to-top button can be tapped, because its click handler calls
        // onShow on it.
        scrollListener = new RecyclerScrollListener(headerHeight) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the first visible item is the fourth or later: at item 5
                // it shows, at item 2 it hides.
                if (recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) < 3) {
                    scrollTopButton.setVisibility(View.GONE);
                } else {
                    scrollTopButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMoved(int distance) {
                // Moves the header up by the scrolled distance; 0 leaves it fully shown.
                headerContainer.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                headerContainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                headerContainer.animate().translationY(-headerHeight).setInterpolator(new AccelerateInterpolator(2)).start();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Must run after refreshLayout is found, because it changes that layout's switches.
        setupRecyclerView(recyclerView);
        adapter = new ProductListAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    protected void setupHeader(LinearLayout parent) {
        ActionBarTitleEditTextLayout actionBarTitleLayout = new ActionBarTitleEditTextLayout(this);
        // The field is not editable here; tapping it opens the search screen instead.
        actionBarTitleLayout.setEditFocusable(false);
        actionBarTitleLayout.setEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toSearch(getActivity(), 1, "");
            }
        });
        actionBarTitleLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBarTitleLayout.setRightImageIcon(R.drawable.icon_nav_contact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCustomerService(getActivity());
            }
        });

        filterToolbar = new ProductListFilterToolbar(this);
        filterToolbar.setFilterMenu(K3Application.getInstance().getDataManager().getFilterMenu());
        // Each change clears the list and reloads from page 1 with the new filters.
        filterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onFilterChanged(int position, KeyValue keyValue) {
                switch (position) {
                    case 1:
                        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
                            // The district is stored as "key:name"; key "12" with name "East"
                            // gives "12:East". An empty or missing selection removes the district
                            // filter.
                            filterParams.put("district", keyValue.getKey() + ":" + keyValue.getName());
                        } else {
                            filterParams.remove("district");
                        }
                        break;
                    case 2:
                        // Positions 2 and 3 read keyValue without a null check, so they require a
                        // selection.
                        sortKey = keyValue.getKey();
                        break;
                    case 3:
                        filterParams.put("prop", keyValue.getKey());
                        break;
                    default:
                        break;
                }
                resetAndReload();
            }

            @Override
            public void onAttributeChanged(HashMap<String, String> selected) {
                // The attribute choices (prop, price_range) come as one map; the previous ones
                // are dropped first.
                filterParams.remove("prop");
                filterParams.remove("price_range");
                filterParams.putAll(selected);
                resetAndReload();
            }
        });
        parent.addView(actionBarTitleLayout);
        parent.addView(filterToolbar);
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration adds spacing between the two columns of the grid.
        GridItemDecoration dividerItemDecoration = new GridItemDecoration(this, 2, 8, true);
        // The top space keeps the first row below the header laid over the list.
        recyclerView.setPadding(0, DisplayUtils.dp2px(this, 82), 0, 0);
        // Without this the padding would cut items off while they scroll under the header.
        recyclerView.setClipToPadding(false);
        // Pull-to-refresh stays off on this screen; refresh runs on load, on filter changes and on
        // login changes.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initLoad() {
        refresh();
    }

    protected void retryLoad() {
        requestProducts();
    }

    protected void loadPage(int page) {
        requestProducts();
    }

    protected void resetAndReload() {
        // Clearing first makes refresh show the full-screen loading view, because the adapter is
        // then empty.
        adapter.getList().clear();
        adapter.notifyDataSetChanged();
        refresh();
    }

    protected void refresh() {
        page = 1;
        // Loading more stays off until the first page's result shows more items remain.
        refreshLayout.setEnableLoadMore(false);
        // Existing items stay visible during a reload; the loading view only covers an empty list.
        if (adapter.getItemCount() == 0) {
            showLoading();
        }
        retryLoad();
    }

    protected void loadMore() {
        page++;
        // The page field is already raised here, so requestProducts reads the next page.
        loadPage(page);
    }

    protected void onDataLoaded(List list, int totalSize) {
        // Page 1 replaces the list and later pages are appended, keyed on the page field at the
        // time the result arrives.
        if (getPage() == 1) {
            showList(list, totalSize);
        } else {
            appendList(list, totalSize);
        }
    }

    protected void showList(List list, int totalSize) {
        adapter.setList(list);
        // With 20 items held of 45 total, loading more stays on; once all 45 are held, it turns
        // off.
        if (adapter.getList().size() < totalSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        updateEmptyState(0);
        adapter.notifyDataSetChanged();
    }

    protected void appendList(List list, int totalSize) {
        adapter.addList(list);
        if (adapter.getList().size() < totalSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        updateEmptyState(0);
        adapter.notifyDataSetChanged();
    }

    protected void onLoadError(String msg) {
        // Undoes loadMore's increment, so a retry asks for the same page again.
        if (page > 1) {
            page--;
        }
        // With nothing shown, the error view with its retry button takes the screen; otherwise the
        // list stays and only a toast appears.
        if (adapter.getItemCount() == 0) {
            statusLayout.setErrorMessage(msg);
            statusLayout.showError();
        } else {
            statusLayout.hide();
            showToast(msg);
        }
        // With 1, only the refresh and load-more indicators are stopped.
        updateEmptyState(1);
    }

    /**
     * With 0, picks the empty-state view from the adapter's contents; in every case it stops both
     * refresh indicators.
     */
    private void updateEmptyState(int error) {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (error == 0) {
            if (adapter.getItemCount() == 0) {
                // With headers present, a text line is shown in the list instead of hiding the
                // headers behind the empty view.
                if (adapter.getHeaderCount() == 0) {
                    statusLayout.showEmpty();
                } else {
                    statusLayout.hide();
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        // The empty-text footer is created once and kept in emptyView, then only
                        // shown or hidden on later calls.
                        View header = LayoutInflater.from(this).inflate(R.layout.adapter_text_item, null);
                        emptyView = header.findViewById(R.id.tv_content);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText("暂无数据");
                        adapter.addFooterView(header);
                    }
                }
            } else {
                statusLayout.hide();
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    protected void showLoading() {
        statusLayout.showLoading();
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    protected int getPage() {
        return page;
    }

    /**
     * 请求数据
     */
    private void requestProducts() {
        String filter = AppUtils.mapToString(filterParams);
        // A page that arrives after paging moved elsewhere (a reset to page 1) is dropped.
        final int requestedPage = getPage();
        // Sends the current filter string, sort key and page.
        ProductListRequest request = new ProductListRequest(2, requestedPage, filter, sortKey);
        request.setCallback(new RequestCallback<Group<Product>>() {
            @Override
            public void onFailure(int code, String msg) {
                onLoadError(msg);
            }

            @Override
            public void onSuccess(Group<Product> group) {
                if (requestedPage == getPage()) {
                    onDataLoaded(group.getList(), group.getTotalSize());
                }
            }
        });
        request.execute(this);
    }

    /**
     * 点击数据项-关注
     */
    @Override
    public void onItemChildClick(View child, int position) {
        // Following requires login; otherwise the login screen is opened and nothing is sent.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            toggleFollow((Product) getAdapter().getItem(position));
        } else {
            Navigator.toLogin(getActivity());
        }
    }

    private void toggleFollow(final Product product) {
        final int target;
        // The request asks for the opposite of the current flag: -1 to unfollow, 1 to follow.
        if (product.isFollow()) {
            target = -1;
        } else {
            target = 1;
        }

        FollowProductRequest request = new FollowProductRequest(product.getId(), target);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog stays up from onStart until onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String msg) {
                // The local flag is flipped only after the server succeeds. FollowManager then
                // tells other screens; this screen is told too and only redraws.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                getAdapter().notifyDataSetChanged();
                FollowManager.getInstance().notifyFollowChanged(product.getId(), target);
            }
        });
        request.execute(this);
    }

    /**
     * 点击数据项
     */
    @Override
    public void onItemClick(View view, int position) {
        Product product = (Product) getAdapter().getItem(position);
        // Opens the detail screen by the tapped product's id.
        Navigator.toProductDetail(getActivity(), product.getId());
    }
}
