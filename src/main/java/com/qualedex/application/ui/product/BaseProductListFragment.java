/*
 * Fragment form of the product grid base: initLoad lays out a two-column grid and registers two
 * observers. One reloads the list when the login state changes; the other re-binds the rows when
 * product data changes. Row taps open product detail, and child taps toggle the follow state for
 * logged-in users or open login. Concrete subclasses add the layout and the list request.
 */
package com.qualedex.application.ui.product;

import api.FollowProductRequest;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.widget.ProductDividerItemDecorationExt;

import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public abstract class BaseProductListFragment extends BaseListFragment<Product> {

    private UserViewModel userViewModel;
    private ProductViewModel productViewModel;

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        super.initLoad();

        // Two columns per row, a divider decoration, and 12 dp of side padding converted to
        // pixels; vertical padding is zero.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ProductDividerItemDecorationExt(getActivity(), 6));
        int padding = DensityUtil.dp2px(12.0F);
        recyclerView.setPadding(padding, 0, padding, 0);

        userViewModel = K3UIKit.getViewModel(UserViewModel.class);
        // Any non-null login-state value triggers a reload from page 1.
        userViewModel.getLoginStateData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value != null) {
                    refreshList();
                }
            }
        });

        productViewModel = K3UIKit.getViewModel(ProductViewModel.class);
        // Product changes made elsewhere re-bind every row; this is skipped while no adapter
        // exists.
        productViewModel.getProductData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ProductListAdapter(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        Product product = adapter.getItem(position);
        Navigator.toProductDetail(getActivity(), product.getId());
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Logged-out users are sent to login and no follow request is made.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            final Product product = adapter.getItem(position);
            toggleFollow(product);
        } else {
            Navigator.toLogin(getActivity());
        }
    }

    /**
     * 关注
     */
    private void toggleFollow(final Product product) {
        // -1 asks to unfollow a product already followed; 1 asks to follow it.
        int action = product.isFollow() ? -1 : 1;
        HttpRequest<String> request = new FollowProductRequest(product.getId(), action);
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String object) {
                // The flag takes the sent state only on success, so a failed request leaves the row
                // unchanged.
                product.setFollow(action == 1);
                // Broadcasts the id and the sent action through FollowManager so listeners
                // elsewhere learn of the change.
                FollowManager.getInstance().notifyFollowChanged(product.getId(), action);
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // The server's message is shown through showSafeToast.
                showSafeToast(error_msg);
            }
        });
        request.execute(this);
    }
}
