/*
 * Shows Product items as ProductItemView rows built in code rather than inflated from a layout.
 * Before handing each product to its view, it merges in a cached follow status. It then passes the
 * follow button to bindItemChildClickListener.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.view.ProductItemView;

/**
 * Adapter --- Product List. Its horizontal mode is gone with the horizontal item view of the
 * older version.
 */
public class ProductListAdapter extends BaseRecyclerAdapter {

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        // No layout resource is used here, since getItemView builds the row view directly.
        return 0;
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        return new ProductItemView(mContext);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        bindProduct(holder, (Product) data);
    }


    protected void bindProduct(RecyclerViewHolder holder, Product data) {
        // 0 means no cached follow state for this product
        int follow = K3Application.getInstance().getFollowCache().getFollowStatus(data.getId());
        // A cached 1 marks the product followed and any other non-zero status unfollowed; for
        // example, 2 gives setFollow(false). This overwrites the model's own flag before setData,
        // so the view shows the cached state.
        if (follow != 0) {
            data.setFollow(follow == 1);
        }
        ((ProductItemView) holder.getConvertView()).setData(data);
        bindItemChildClickListener(holder.getView(R.id.tv_follow), holder);
    }
}
