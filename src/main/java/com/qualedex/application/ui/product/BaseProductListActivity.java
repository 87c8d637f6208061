/*
 * Base screen for a two-column product grid hosted in an activity, built on the list paging of
 * BaseListActivity. Subclasses connect a ProductListFilterToolbar through bindFilterToolbar and
 * loadFilterProps. The toolbar's choices collect in filterParams and sortOrder, and each change
 * calls refreshList so the list reloads with them. Observers registered in initView reload the
 * list when the login state changes and re-bind the rows when product data changes. Row taps open
 * product detail; child taps toggle the follow state on the server, sending logged-out users to
 * login first.
 */
package com.qualedex.application.ui.product;

import api.FilterPropsRequest;
import api.FollowProductRequest;

import android.text.TextUtils;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseListActivity;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.widget.ProductDividerItemDecorationExt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.DensityUtil;

import navigation.Navigator;

import http.HttpRequest;
import http.RequestCallback;

public abstract class BaseProductListActivity extends BaseListActivity<Product> {

    private UserViewModel userViewModel;
    private ProductViewModel productViewModel;

    /** The filter toolbar's choices (district, prop, price_range, …) that the list request sends. */
    protected final Map<String, String> filterParams = new HashMap<>();
    /**
     * Sort key last picked in the toolbar; stays null until a sort option is chosen.
     */
    protected String sortOrder;

    /**
     * Gives the toolbar the app's filter menu; its choices go into filterParams and sortOrder and
     * reload the list from page 1.
     */
    protected void bindFilterToolbar(ProductListFilterToolbar toolbar) {
        toolbar.setFilterMenu(K3Application.getInstance().getDataManager().getFilterMenu());
        toolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onAttributeChanged(HashMap<String, String> selected) {
                // Old prop and price_range entries are removed before merging, so an attribute the
                // user cleared does not linger. With {prop: a, price_range: b} and a new selection
                // {prop: c}, the map ends with prop c and no price_range, while district is kept.
                filterParams.remove("prop");
                filterParams.remove("price_range");
                filterParams.putAll(selected);
                refreshList();
            }

            @Override
            public void onFilterChanged(int filterType, KeyValue keyValue) {
                // Only the sort and district types change state, but every type still reaches the
                // reload below.
                if (filterType == ProductListFilterToolbar.FILTER_SORT) {
                    sortOrder = keyValue.getKey();
                } else if (filterType == ProductListFilterToolbar.FILTER_DISTRICT) {
                    // An empty key clears the district filter. Otherwise key and display name are
                    // joined with a colon, so key k and name n give "k:n".
                    if (!TextUtils.isEmpty(keyValue.getKey())) {
                        filterParams.put("district", keyValue.getKey() + ":" + keyValue.getName());
                    } else {
                        filterParams.remove("district");
                    }
                }
                refreshList();
            }
        });
    }

    /**
     * Loads the toolbar's properties for the category (null: all categories).
     */
    protected void loadFilterProps(ProductListFilterToolbar toolbar, String categoryId) {
        // A null categoryId is handed straight to the request. On failure the toolbar keeps its
        // previous property menu.
        HttpRequest<List<PropsKeyValue>> request = new FilterPropsRequest(categoryId);
        request.setCallback(new RequestCallback<List<PropsKeyValue>>() {
            @Override
            public void onSuccess(List<PropsKeyValue> list) {
                toolbar.setFilterMenuProp(list);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        request.execute(this);
    }

    /**
     * Two-column grid for the base list's product rows.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();

        // Two columns per row, a divider decoration, and 12 dp of side padding converted to
        // pixels; vertical padding is zero.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new ProductDividerItemDecorationExt(getActivity(), 6));
        int padding = DensityUtil.dp2px(12.0F);
        recyclerView.setPadding(padding, 0, padding, 0);

        userViewModel = K3UIKit.getViewModel(UserViewModel.class);
        // Any non-null login-state value reloads the list from page 1, so it is fetched again
        // under the new login state.
        userViewModel.getLoginStateData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (value != null) {
                    refreshList();
                }
            }
        });

        productViewModel = K3UIKit.getViewModel(ProductViewModel.class);
        // A product change made elsewhere re-binds all rows. The adapter check skips this while no
        // adapter exists.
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
        // The position indexes the adapter's current items; the detail screen receives only the
        // product id.
        Product product = adapter.getItem(position);
        Navigator.toProductDetail(getActivity(), product.getId());
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Following needs a logged-in user. Otherwise the login screen opens and no request is
        // sent.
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
        // Sends -1 to unfollow a product already followed, and 1 to follow one that is not.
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
                // The local flag takes the sent state only after the server succeeds. On failure it
                // stays as it was and only a toast is shown.
                product.setFollow(action == 1);
                // Listeners elsewhere learn of the change through FollowManager, with the same id
                // and action that were sent.
                FollowManager.getInstance().notifyFollowChanged(product.getId(), action);
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // The server's error message is shown as a toast.
                showToast(error_msg);
            }
        });
        request.execute(this);
    }
}
