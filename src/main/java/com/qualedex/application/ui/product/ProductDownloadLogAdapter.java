/*
 * Binds each product download log entry into an adapter_download_log row. The row shows the
 * entry's name and creation time exactly as the entry returns them, with no formatting or date
 * parsing.
 */
package com.qualedex.application.ui.product;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductDownloadLogAdapter extends BaseRecyclerAdapter<ProductDownloadLog> {

    public ProductDownloadLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_download_log;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ProductDownloadLog entry) {

        holder.setText(R.id.tv_name, entry.getName());
        holder.setText(R.id.tv_date, entry.getCreate_time());
    }
}
