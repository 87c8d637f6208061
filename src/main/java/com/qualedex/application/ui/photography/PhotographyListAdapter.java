/*
 * Binds each Photography to a row of adapter_photography_item with its avatar, title and address,
 * and wires the contact button as a child click.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Photography;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class PhotographyListAdapter extends RecyclerViewHFViewAdapter<Photography> {

    public PhotographyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, Photography item) {
        // R.mipmap.global_default is passed as the default image for the avatar URL.
        viewHolder.setImageUrl(R.id.iv_logo, item.getAvatar(), R.mipmap.global_default);
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tvAddress, item.getAddress());

        // Registers btn_contact for child clicks, which PhotographyListFragment.onItemChildClick
        // tells apart by view id.
        bindItemChildClickListener(viewHolder.getView(R.id.btn_contact), viewHolder);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_item;
    }
}
