/*
 * Binds each Notice to one row inflated from adapter_notice_item, copying its content, creation
 * time and type into three text views with no formatting.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class PhotographyDynamicAdapter extends BaseRecyclerAdapter<Notice> {

    public PhotographyDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, Notice item) {
        // Values are set exactly as returned by the getters, so empty or null fields go straight
        // to setText.
        viewHolder.setText(R.id.tv_content, item.getContent());
        viewHolder.setText(R.id.tv_date, item.getCreate_time());
        viewHolder.setText(R.id.tv_type, item.getType());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_notice_item;
    }
}
