/*
 * Binds products into ProductItemView rows that are created in code, not inflated from a layout.
 * Before the item is drawn, the follow state cached for the product overrides the item's own flag,
 * and the adapter-wide sold-out flag is applied.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.view.ProductItemView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductListAdapter extends BaseRecyclerAdapter<Product> {

    private boolean soldOut;

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        // Zero means no layout resource; default rows are built in getItemView instead.
        return 0;
    }

    @Override
    protected void onBindItemViewData(final RecyclerViewHolder holder, final Product item) {
        // 当前商品关注状态
        int followStatus = K3Application.getInstance().getFollowCache().getFollowStatus(item.getId());
        // A status of 0 keeps the product's own follow flag, 1 marks it followed, and any other
        // nonzero value marks it not followed.
        if (followStatus != 0) {
            item.setFollow(followStatus == 1);
        }

        ProductItemView convertView = (ProductItemView) holder.getConvertView();
        convertView.setSoldOut(soldOut);
        convertView.setData(item);
        // The follow button is reported as an item child click.
        bindItemChildClickListener(holder.getView(R.id.tv_follow), holder);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        // Positive view types are left to the base adapter; all others get a new ProductItemView.
        if (viewType > 0) {
            return super.getItemView(viewType, parent);
        }
        return new ProductItemView(mContext);
    }

    /**
     * Only rows bound after this call see the new value; nothing here refreshes rows already
     * shown.
     */
    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }
}
