/*
 * Shows, in a four-column grid, each platform the shop list request returns, titled with how many
 * of the seller's shops it holds, and opens the platform's authorization URL when tapped. initLoad
 * only builds the adapter and sets the empty message. The data is fetched in onResume, so it is
 * fetched again each time the screen comes back to the front.
 */
package com.qualedex.application.ui.setting;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.application.databinding.ActivityRecyclerviewBinding;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.model.Shop;
import com.qualedex.application.ui.base.BaseBindingActivity;

import java.util.ArrayList;
import java.util.List;

import http.RequestCallback;
import navigation.Navigator;
import request.ShopListRequest;

/**
 * Publish more: the platforms fast publish can publish to, each with the count of the seller's
 * shops on it; a platform opens its authorization page, where another shop is bound.
 */
public class PublishMoreActivity extends BaseBindingActivity<ActivityRecyclerviewBinding> {

    private FeedsAdapter adapter;

    @Override
    protected ActivityRecyclerviewBinding inflateBinding() {
        return ActivityRecyclerviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("更多发布");
        adapter = new FeedsAdapter(this);
        // The item's URL is the platform's auth_url, set when the items are built in onResume.
        adapter.setOnItemClickListener((view, position) -> Navigator.openUrl(this, adapter.getItem(position).getUrl()));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        binding.pageLoadingView.setEmptyMessage("暂无可发布的平台");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a shop bound on a platform's page counts.
        ShopListRequest request = new ShopListRequest(null);
        request.setCallback(new RequestCallback<List<Shop>>() {
            @Override
            public void onSuccess(List<Shop> shops) {
                List<ItemsBean> items = new ArrayList<>();
                for (Shop shop : shops) {
                    // A platform with no shop list counts as zero: "Title" with a null list
                    // becomes "Title(0)", and with two shops "Title(2)".
                    int count = shop.getShop_list() == null ? 0 : shop.getShop_list().size();
                    items.add(new ItemsBean(shop.getTitle() + "(" + count + ")", shop.getIcon(), shop.getAuth_url()));
                }
                adapter.setList(items);
                if (items.isEmpty()) {
                    // The empty message was set in initLoad, so only the switch to the empty view
                    // happens here.
                    binding.pageLoadingView.showEmpty();
                } else {
                    binding.pageLoadingView.hide();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                binding.pageLoadingView.setErrorMessage(msg);
                binding.pageLoadingView.showError();
            }
        });
        request.execute(this);
    }
}
