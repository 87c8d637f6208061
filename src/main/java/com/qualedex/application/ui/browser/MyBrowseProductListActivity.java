/*
 * Loads the browse history from BrowseHistoryRequest as a list of sections and shows it in a
 * three-column grid, with a page-loading view for the loading, empty and error states. initLoad
 * builds the adapter and the grid once; onResume then calls loadHistory, which replaces the
 * adapter's whole list on each success.
 */
package com.qualedex.application.ui.browser;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import api.BrowseHistoryRequest;

import com.qualedex.application.databinding.ActivityRecyclerviewBinding;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.browser.adapter.CountSectionAdapter;
import com.qualedex.application.ui.product.publish.FastPublishActivity;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.List;

import http.RequestCallback;
import navigation.Navigator;
import section.Section;

/**
 * Browse history: the products the user opened, grouped by day, three to a row. A product opens
 * its detail; its more button publishes it to the user's shops.
 */
public class MyBrowseProductListActivity extends BaseBindingActivity<ActivityRecyclerviewBinding> {

    private CountSectionAdapter adapter;

    @Override
    protected ActivityRecyclerviewBinding inflateBinding() {
        return ActivityRecyclerviewBinding.inflate(getLayoutInflater());
    }

    /**
     * Nothing to prepare; all setup happens in initLoad.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("浏览记录");
        adapter = new CountSectionAdapter(this);
        adapter.setOnProductClickListener(new CountSectionAdapter.OnProductClickListener() {
            @Override
            public void onMoreClick(Product data) {
                startActivity(new Intent(MyBrowseProductListActivity.this, FastPublishActivity.class)
                        .putExtra("productId", data.getId()));
            }

            @Override
            public void onItemClick(Product data) {
                Navigator.toProductDetail(MyBrowseProductListActivity.this, data.getId());
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The lookup gives section headers a full row while each product takes one of the three
        // spans.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.pageLoadingView.setEmptyMessage("暂无浏览记录");
        // The error view's button retries the same request.
        binding.pageLoadingView.setErrorButtonClickListener(v -> loadHistory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return: a product opened from here moves to the top of today.
        loadHistory();
    }

    /**
     * Relies on adapter having been created in initLoad before the first onResume.
     */
    private void loadHistory() {
        BrowseHistoryRequest request = new BrowseHistoryRequest();
        request.setCallback(new RequestCallback<List<Section>>() {
            @Override
            public void onStart() {
                // Only an empty list gets the loading view, so a reload on resume keeps the
                // current rows visible until the new data arrives.
                if (adapter.getItemCount() == 0) {
                    binding.pageLoadingView.showLoading();
                }
            }

            @Override
            public void onSuccess(List<Section> sections) {
                adapter.setList(sections);
                // A full refresh, because section boundaries can shift between loads.
                adapter.notifyDataSetChanged();
                // An empty server answer clears the grid and shows the empty message set in
                // initLoad.
                if (sections.isEmpty()) {
                    binding.pageLoadingView.showEmpty();
                } else {
                    binding.pageLoadingView.hide();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error view is shown even when older rows are already in the adapter.
                binding.pageLoadingView.setErrorMessage(msg);
                binding.pageLoadingView.showError();
            }
        });
        request.execute(this);
    }
}
