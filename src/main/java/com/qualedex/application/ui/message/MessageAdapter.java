/*
 * Binds each stored app message into one row of the message item layout, filling its date, title
 * and content; the adapter base class inflates the row and calls the bind method for every item.
 */
package com.qualedex.application.ui.message;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.db.AppMessage;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import utils.DateUtils;

public class MessageAdapter extends BaseRecyclerAdapter<AppMessage> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_message_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, AppMessage item) {
        // Messages inserted today show only hour and minute, such as 14:05, while older ones also
        // show the full date.
        if (DateUtils.isToday(item.getInsertDate())) {
            holder.setText(R.id.tv_date, DateUtils.format(item.getInsertDate(), "HH:mm"));
        } else {
            holder.setText(R.id.tv_date, DateUtils.format(item.getInsertDate(), "yyyy-MM-dd HH:mm"));
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, AppUtils.formatText(item.getContent()));
    }
}
