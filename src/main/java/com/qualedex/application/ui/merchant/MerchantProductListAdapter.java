/*
 * Binds Product items to MerchantProductItemView rows that are built in code rather than inflated
 * from a layout resource. Before each bind it overlays the follow state held in the application's
 * follow cache, so the cached state replaces the one the item arrived with. It also passes the
 * adapter's sold-out flag to the view.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.view.MerchantProductItemView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class MerchantProductListAdapter extends BaseRecyclerAdapter<Product> {

    private boolean soldOut;

    public MerchantProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return 0;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {
        // A status of 0 leaves the item's own follow flag alone. A status of 1 marks it followed,
        // and any other non-zero value marks it unfollowed; for example, status 2 sets follow to
        // false.
        int followStatus = K3Application.getInstance().getFollowCache().getFollowStatus(item.getId());
        if (followStatus != 0) {
            item.setFollow(followStatus == 1);
        }
        MerchantProductItemView cv = (MerchantProductItemView) holder.getConvertView();
        cv.setSoldOut(soldOut);
        cv.setData(item);
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {

        // View types above zero go to the base adapter, while zero and below get a new
        // MerchantProductItemView. The cast in onBindItemViewData relies on rows being built on
        // this path.
        if (viewType > 0) {
            return super.getItemView(viewType, parent);
        }

        // Otherwise a new product item view is created
        return new MerchantProductItemView(mContext);
    }
}
