/*
 * Binds Daifa entries to a card showing a title, a contact line with a fixed prefix, and three
 * buttons. Every button click goes to the base class's single child-click listener with the row's
 * data index. The receiver tells the buttons apart by the view it is passed.
 */
package com.qualedex.application.ui.daifa;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Daifa;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class DaifaListAdpter extends BaseRecyclerAdapter<Daifa> {

    public DaifaListAdpter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_daifa_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Daifa data) {
        // Rebound on each bind so a recycled card reports its current position; all three buttons
        // share one listener.
        bindItemChildClickListener(holder.getView(R.id.btn_explain), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_rate), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contacts_daifa), holder);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_contacts, "联系人：" + data.getContact());
    }
}
