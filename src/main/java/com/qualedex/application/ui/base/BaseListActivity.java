/*
 * Paged list screen base. initView binds the refresh, recycler, status and scroll-top views and
 * builds the adapter; initLoad then starts page 1. Pull-to-refresh, load-more and the error button
 * all end in the subclass's requestData(page). The subclass reports back through onLoadSuccess or
 * onLoadError, which update the rows, the status layout, load-more availability and the refresh
 * layout's finish state. The page field is shared by these paths: load-more advances it before the
 * request and onLoadError rolls it back, so the next attempt asks for the same page.
 */
package com.qualedex.application.ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemChildClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatusLayout statusLayout;
    protected ImageView scrollTopButton;

    /**
     * Built by createAdapter inside initView, so it is null before initView runs.
     */
    protected RecyclerViewAdapter<T> adapter;

    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;

    @Override
    protected void initLoad() {
        loadInitialData();
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.statusLayout);
        scrollTopButton = findViewById(R.id.btnScrollTop);

        // The error button retries the current page through reloadData; it does not reset to page
        // 1.
        statusLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshPage();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the layout position of the first attached child. For example, position 2
                // hides the button and position 3 shows it.
                int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                if (position < 3) {
                    scrollTopButton.setVisibility(View.GONE);
                } else {
                    scrollTopButton.setVisibility(View.VISIBLE);
                }
            }
        });
        scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        scrollTopButton.setVisibility(View.GONE);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_pull_list_activity;
    }

    @Override
    protected void initData() {

    }

    private void loadNextPage() {
        // The page is advanced before the request. If page 2 fails, onLoadError sets it back to 1,
        // and the next load-more asks for 2 again.
        page++;
        requestData(page);
    }

    private void refreshPage() {
        page = 1;
        // Load-more is turned off while page 1 reloads. onLoadSuccess sets it again from total.
        refreshLayout.setEnableLoadMore(false);
        requestData(page);
    }

    /**
     * 0 finishes both refresh and load-more as successful, 1 finishes both as failed, and any
     * other value does nothing.
     */
    private void setRefreshLoadState(int loadState) {
        switch (loadState) {
            case 0: // 正常显示
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                break;
            case 1: // 错误或缺省布局
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
        }
    }

    /**
     * Linear by default; subclasses can override to change the layout manager.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected abstract RecyclerViewAdapter createAdapter();

    /**
     * An implementation has to end in onLoadSuccess or onLoadError. Only those two call
     * setRefreshLoadState, which stops the refresh and load-more indicators.
     */
    protected abstract void requestData(int page);

    protected void loadInitialData() {
        page = 1;
        // The full-screen loading state shows only when there are no rows. Otherwise the existing
        // rows stay visible while the request runs.
        if (adapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        requestData(page);
    }

    protected void onLoadError(String errorMessage) {
        // Page 1 is never decremented, so page stays at 1 or above.
        if (page > 1) {
            page--;
        }
        // With rows on screen the error is only toasted and they stay. With no rows the error
        // layout and its retry button are shown.
        if (adapter.getDataCount() > 0) {
            showToast(errorMessage);
            statusLayout.hide();
        } else {
            statusLayout.setErrorMessage(errorMessage);
            statusLayout.showError();
        }
        setRefreshLoadState(1);
    }

    /**
     * page 1 replaces the rows and later pages append; a null list counts as empty. total is
     * compared with the whole merged list. For example, 20 of 45 rows passes true to
     * setEnableLoadMore, and 45 of 45 passes false.
     */
    protected void onLoadSuccess(List<T> data, int total) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addList(data);
        }
        List<T> list = adapter.getList();
        if (list != null && list.size() < total) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // An empty merged list, for example page 1 returning no rows, shows the empty layout.
        if (list == null || list.size() == 0) {
            statusLayout.showEmpty();
        } else {
            statusLayout.hide();
        }
        setRefreshLoadState(0);
    }

    /**
     * Reuses the current page, so a retry after a failed load-more asks for the page that was
     * rolled back to.
     */
    protected void reloadData() {
        if (adapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        requestData(page);
    }

    /**
     * The rows are cleared first so that reloadData finds no data and shows the full loading
     * state, then page 1 is requested.
     */
    public void refreshList() {
        if (recyclerView != null && adapter != null) {
            recyclerView.scrollToPosition(0);
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }
}
