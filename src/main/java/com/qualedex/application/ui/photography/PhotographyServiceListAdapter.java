/*
 * Binds each PhotographyService to a grid cell with a square cover image and a brand &
 * article-number label.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.k3.bao66.R;

import com.qualedex.application.model.PhotographyService;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import utils.DensityUtil;

public class PhotographyServiceListAdapter extends RecyclerViewHFViewAdapter<PhotographyService> {

    private int itemSize;

    public PhotographyServiceListAdapter(Context context) {
        super(context);
        // Screen width less 40 dp, halved for two columns: on a 1080 px screen where dp2px(40) is
        // 120, each side is (1080 - 120) / 2 = 480, with integer division dropping any remainder.
        itemSize = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(40)) / 2;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, PhotographyService item) {
        ImageView iv_logo = viewHolder.getView(R.id.iv_logo);
        // Fresh params on each bind force the image to itemSize by itemSize.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemSize, itemSize);
        iv_logo.setLayoutParams(layoutParams);

        viewHolder.setImageUrl(R.id.iv_logo, item.getIndex_image(), R.mipmap.global_default);
        // Brand "A" and number "7" give "A&7"; a null field prints as "null".
        viewHolder.setText(R.id.tv_name, item.getBrand() + "&" + item.getArticle_number());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_service_item;
    }
}
