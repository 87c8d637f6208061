/*
 * Binds each ActiveSeller row of a recycler list: the nick and the number go into two text views,
 * and the seller's level value is handed to ImageLoader to draw an image.
 */
package com.qualedex.application.ui.manage;

import android.content.Context;
import android.widget.ImageView;

import cn.k3.bao66.R;

import com.qualedex.application.model.ActiveSeller;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ActiveSellerAdapter extends BaseRecyclerAdapter<ActiveSeller> {

    public ActiveSellerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_active_seller;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ActiveSeller item) {
        holder.setText(R.id.tv_name, item.getAuth_user_nick());
        holder.setText(R.id.tv_date, item.getNum());
        // The view stored under tv_level is used as an ImageView, so the row layout must declare
        // that id on an image view.
        ImageView ratingImage = holder.getView(R.id.tv_level);
        ImageLoader.load(mContext, ratingImage, item.getLevel());
    }
}
