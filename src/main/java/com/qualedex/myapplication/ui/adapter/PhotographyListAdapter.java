/*
 * Binds Photography items into rows of the adapter_photography_item layout. Each bind fills a logo
 * image, a title and three labelled contact lines, and shows or hides a certification badge. It
 * also passes the product and contact buttons to bindItemChildClickListener.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

public class PhotographyListAdapter extends BaseRecyclerAdapter {

    public PhotographyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        bindPhotography(holder, (Photography) data);
    }


    protected void bindPhotography(RecyclerViewHolder holder, Photography data) {

        holder.setImageUrl(R.id.iv_logo, data.getAvatar(), R.drawable.global_default);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_phone, "联系电话：" + data.getPhone());
        holder.setText(R.id.tv_qq, "咨询QQ：" + data.getQq());
        holder.setText(R.id.tv_address, "地址：" + data.getAddress());

        View authenticate = holder.getView(R.id.tv_authenticate);
        // Only the exact string "1" shows the badge; any other value hides it with GONE, which
        // also frees its space. Both branches set visibility because recycled rows keep the
        // previous item's state.
        if (data.getCertified_type().equals("1")) {
            authenticate.setVisibility(View.VISIBLE);
        } else {
            authenticate.setVisibility(View.GONE);
        }
        // Both buttons are rebound on every bind, so a recycled row is tied to its current holder.
        bindItemChildClickListener(holder.getView(R.id.btn_product), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
    }
}
