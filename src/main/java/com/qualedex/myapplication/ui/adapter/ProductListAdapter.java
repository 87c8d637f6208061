package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.component.widget.adapter.FrameRecyclerAdapter;
import com.qualedex.component.widget.adapter.RecyclerViewHolder;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.view.ProductItemHorizontalView;
import com.qualedex.myapplication.view.ProductItemView;

/**
 * Adapter --- Product List
 */
public class ProductListAdapter extends BaseRecyclerAdapter {

    private boolean horizontal;

    public ProductListAdapter(Context context) {
        super(context);
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    protected int onBindItemViewResId() {
        // There is no layout resource here; item views are created in getItemView.
        return 0;
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        // The view class follows the horizontal flag at creation time, and bindProduct casts by
        // the same flag. Changing the flag after views exist makes that cast fail.
        if (horizontal) {
            return new ProductItemHorizontalView(mContext);
        }
        return new ProductItemView(mContext);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        bindProduct(holder, (Product) data);
    }


    protected void bindProduct(RecyclerViewHolder holder, Product data) {
        // 0 means no cached follow state for this product
        int follow = K3Application.getInstance().getFollowCache().getFollowState(data.getId());
        // A cached state overrides the product's own flag. 1 means followed, and any other
        // non-zero value means not followed.
        if (follow != 0) {
            data.setFollow(follow == 1);
        }
        if (horizontal) {
            ((ProductItemHorizontalView) holder.getConvertView()).setData(data);
        } else {
            ((ProductItemView) holder.getConvertView()).setData(data);
        }
        holder.setOnClickListener(R.id.tv_follow, new FrameRecyclerAdapter.ClickListener());
    }
}
