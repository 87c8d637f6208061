/*
 * Binds Notice items into rows of the adapter_notice_item layout: each bound item is cast to
 * Notice, and its content, creation time and type are written to three text views.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

public class PhotographyDynamicAdapter extends BaseRecyclerAdapter {

    public PhotographyDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_notice_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        // Every item in this adapter must be a Notice, or this cast throws ClassCastException.
        bindNotice(holder, (Notice) data);
    }


    protected void bindNotice(RecyclerViewHolder holder, Notice data) {
        holder.setText(R.id.tv_content, data.getContent());
        holder.setText(R.id.tv_date, data.getCreate_time());
        holder.setText(R.id.tv_type, data.getType());
    }
}
