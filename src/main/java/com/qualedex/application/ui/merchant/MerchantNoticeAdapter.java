/*
 * Binds each Notice row of a recycler list by copying its content, creation time and type into
 * three text views.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class MerchantNoticeAdapter extends BaseRecyclerAdapter<Notice> {

    public MerchantNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_notice_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Notice item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_date, item.getCreate_time());
        // The type is shown as the text that getType returns, without any mapping.
        holder.setText(R.id.tv_type, item.getType());
    }
}
