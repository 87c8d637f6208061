/*
 * Binds ProductDownloadLog items into rows of the adapter_download_log layout. Each bound item is
 * cast, and its name, creation time and type fill three text views, with the type shown in
 * tv_mode.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

public class ProductDownloadLogAdapter extends BaseRecyclerAdapter {

    public ProductDownloadLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_download_log;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        // Any item that is not a ProductDownloadLog fails this cast with ClassCastException.
        bindLog(holder, (ProductDownloadLog) data);
    }


    protected void bindLog(RecyclerViewHolder holder, ProductDownloadLog data) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_date, data.getCreate_time());
        holder.setText(R.id.tv_mode, data.getType());
    }
}
