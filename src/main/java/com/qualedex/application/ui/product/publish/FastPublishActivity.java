/*
 * Lets the user pick accounts across shops and publish one product to them. The product id from
 * the launching intent goes into both the shop list request and the publish request. After the
 * list loads, FastPublishShopAdapter holds the selection. Each account tap reaches this activity
 * through the child click listener and re-evaluates the confirm button. Confirming turns the
 * selection into JSON and sends it, then shows per-account results in a dialog whose completion
 * closes the activity.
 */
package com.qualedex.application.ui.product.publish;

import request.PublishRequest;
import request.ShopListRequest;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.ActivityFastPublishBinding;
import com.qualedex.application.http.model.PublishResultResponse;
import com.qualedex.application.model.Shop;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.dialog.PublishResultDialog;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

/**
 * 快速发布
 */
public class FastPublishActivity extends BaseBindingActivity<ActivityFastPublishBinding> {

    private FastPublishShopAdapter shopAdapter;
    /**
     * Copy of the last loaded list, used to map a child click position back to its Shop; null
     * until the first load succeeds.
     */
    private List<Shop> shops;
    private String productId;

    @Override
    protected ActivityFastPublishBinding inflateBinding() {
        return ActivityFastPublishBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Read here, before initLoad, because loadShops and submitPublish both send it;
        // getStringExtra gives null if the extra is absent.
        productId = getIntent().getStringExtra("productId");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("快速发布");

        shopAdapter = new FastPublishShopAdapter(this);
        shopAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updatePublishButton();
            }
        });
        shopAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View clickView, int position) {
                // Child clicks come from the bind and manage buttons, and from every account tap
                // relayed by the shop adapter. This guard stops indexing before any shops have
                // loaded.
                if (shops == null || shops.isEmpty()) {
                    return;
                }
                Shop shop = shops.get(position);
                int id = clickView.getId();
                if (id == R.id.btn_bind) {
                    Navigator.openUrl(getActivity(), shop.getAuth_url());
                } else if (id == R.id.btn_manage) {
                    Navigator.openUrl(getActivity(), "https://appv2.service.example/android/User/AuthList");
                } else {
                    // Any other id is the row view sent on an account tap, so only the button
                    // state needs refreshing.
                    updatePublishButton();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(shopAdapter);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPublish();
            }
        });

        // Loading starts only after the adapter and listeners exist, so the success callback's
        // showShops and updatePublishButton find them ready.
        loadShops();
    }

    private void submitPublish() {
        JSONArray accountsJson;
        try {
            // Yields one object per type that has selected accounts, or an empty array when
            // nothing is selected.
            accountsJson = shopAdapter.buildPublishJson();
            HttpRequest<List<PublishResultResponse>> request = new PublishRequest(productId, accountsJson.toString());
            request.setCallback(new RequestCallback<List<PublishResultResponse>>() {
                @Override
                public void onSuccess(List<PublishResultResponse> data) {
                    // Closing the results dialog finishes the activity, whatever the individual
                    // results were.
                    new PublishResultDialog(FastPublishActivity.this, new PublishResultDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    }).showResults(data);
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    showToast(errMsg);
                }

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
            });
            request.execute(this);
        } catch (JSONException e) {
            // A JSONException from building the array is rethrown unchecked, so no request is
            // sent.
            throw new RuntimeException(e);
        }
    }

    /**
     * 快速商品发布-获取可发布账号列表
     */
    private void loadShops() {
        HttpRequest<List<Shop>> request = new ShopListRequest(productId);
        request.setCallback(new RequestCallback<List<Shop>>() {
            @Override
            public void onSuccess(List<Shop> data) {
                showShops(data);
                updatePublishButton();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                showToast(errMsg);
            }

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
        });
        request.execute(this);
    }

    /**
     * The button is enabled with the orange background only when at least one shop type has a
     * non-empty selection list; otherwise it is disabled and grey.
     */
    private void updatePublishButton() {
        //按是否选中账号更新发布按钮状态
        if (shopAdapter.hasSelectedAccounts()) {
            binding.btnConfirm.setEnabled(true);
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_ff643b_r24);
            binding.btnConfirm.setTextColor(getColor(R.color.white));
        } else {
            binding.btnConfirm.setEnabled(false);
            binding.btnConfirm.setTextColor(getColor(R.color.gray));
            binding.btnConfirm.setBackgroundResource(R.drawable.bg_gray_r24);
        }
    }

    /**
     * 处理发布渠道类目并显示
     *
     * @param data 渠道列表
     */
    private void showShops(List<Shop> data) {
        // A fresh list is handed to the adapter and kept here, so child click positions index the
        // same list the adapter shows.
        shops = new ArrayList<>();
        shops.addAll(data);
        shopAdapter.setList(shops);
        shopAdapter.notifyDataSetChanged();

        // Only the label depends on whether any shop came back; enabling is left to
        // updatePublishButton.
        if (shops.isEmpty()) {
            binding.btnConfirm.setText("去绑定");
        } else {
            binding.btnConfirm.setText("发布");
        }
    }
}
