/*
 * Fragment base for a paged list whose first load is deferred until resume. initView only raises
 * loadPending, and initLoad binds the views and builds the adapter. On the first onResume with
 * loadPending set, the flag is cleared and loadInitialData requests page 1; this relies on
 * initLoad having run by then. onDestroyView and onDestroy raise the flag again, so a recreated
 * view loads once more on its next resume, and reloadData does nothing while the flag is set. The
 * page counter is advanced for load-more, rolled back on failure and compared with total to enable
 * load-more.
 */
package com.qualedex.application.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class BaseListFragment<T> extends BaseFragment implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemChildClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatusLayout statusLayout;
    protected ImageView scrollTopButton;

    protected RecyclerViewAdapter<T> adapter;
    /**
     * While true, reloadData returns early; onResume clears it and runs loadInitialData.
     */
    protected boolean loadPending = false;

    private int page = 1;

    @Override
    protected void initView() {
        // Only marks the first load as pending; view binding happens in initLoad.
        loadPending = true;
    }

    @Override
    protected void initLoad() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        statusLayout = rootView.findViewById(R.id.statusLayout);
        scrollTopButton = rootView.findViewById(R.id.btnScrollTop);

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
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-top button appears once the first attached child is at layout
                // position 3 or later, and hides at 0 to 2.
                int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                if (position < 3) {
                    scrollTopButton.setVisibility(View.GONE);
                } else {
                    scrollTopButton.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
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
        return R.layout.base_pull_list_fragment;
    }

    @Override
    protected void initData() {

    }

    private void loadNextPage() {
        // Advanced before the request; onLoadFailed or onLoadError moves it back if the page
        // fails.
        page++;
        requestData(page);
    }

    private void refreshPage() {
        page = 1;
        // Load-more stays off until onLoadSuccess compares the merged rows with total.
        refreshLayout.setEnableLoadMore(false);
        requestData(page);
    }

    /**
     * 0 finishes refresh and load-more as successful, 1 as failed, and other values are ignored.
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

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract RecyclerViewAdapter createAdapter();

    /**
     * Subclasses must report through onLoadSuccess, onLoadFailed or onLoadError; only these finish
     * the refresh indicators.
     */
    protected abstract void requestData(int page);

    protected void loadInitialData() {
        page = 1;
        // The loading layout covers the screen only when no rows are present.
        if (adapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        requestData(page);
    }

    /**
     * Differs from onLoadError only when there are no rows. The message is shown in the empty
     * layout with setEmptyButtonStatus(false), not in the error layout with its retry button.
     */
    protected void onLoadFailed(CharSequence errorMessage) {
        if (page > 1) {
            page--;
        }
        if (adapter.getDataCount() > 0) {
            showSafeToast(errorMessage.toString());
            statusLayout.hide();
        } else {
            statusLayout.setClickableEmptyMessage(errorMessage);
            statusLayout.setEmptyButtonStatus(false);
            statusLayout.showEmpty();
        }
        setRefreshLoadState(1);
    }

    protected void onLoadError(CharSequence errorMessage) {
        // Page 1 is not decremented. A failed page 3 returns to 2, so load-more retries page 3.
        if (page > 1) {
            page--;
        }
        if (adapter.getDataCount() > 0) {
            showSafeToast(errorMessage.toString());
            statusLayout.hide();
        } else {
            statusLayout.setErrorMessage(errorMessage);
            statusLayout.showError();
        }
        setRefreshLoadState(1);
    }

    /**
     * Page 1 replaces the rows, later pages append, and null counts as an empty list. For example,
     * 40 merged rows against a total of 40 turns load-more off.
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

        if (list == null || list.isEmpty()) {
            // On every empty result the empty text is set explicitly before the empty layout is
            // shown.
            statusLayout.setEmptyMessage("暂无数据");
            statusLayout.showEmpty();
        } else {
            statusLayout.hide();
        }
        setRefreshLoadState(0);
    }

    protected void reloadData() {
        // While pending, no request is made here; the next onResume will load page 1 instead.
        if (loadPending) {
            return;
        }
        if (adapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        requestData(page);
    }

    /**
     * When a load is pending, this still clears the rows and sets page 1, but the request waits
     * for the next onResume.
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
    public void onDestroy() {
        loadPending = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Marks the next view as needing its first load, so a view recreated from the back stack
        // loads again on resume.
        loadPending = true;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after the view is recreated, onDestroyView and initView have set the flag. This
        // resume clears it and loads page 1 once; later resumes do not reload.
        if (loadPending) {
            loadPending = false;
            loadInitialData();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(View parent, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
}
