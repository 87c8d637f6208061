/*
 * Binds each ItemsBean row to one shared layout with a title and an icon, taking the icon from a
 * remote image address when there is one and from a bundled drawable otherwise.
 */
package com.qualedex.application.ui.setting;

import android.content.Context;
import android.text.TextUtils;

import cn.k3.bao66.R;

import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class FeedsAdapter extends BaseRecyclerAdapter<ItemsBean> {

    public FeedsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_timage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ItemsBean item) {
        holder.setText(R.id.tv_title, item.getTitle());

        // TextUtils.isEmpty is true for both null and "", so an item with no image address falls
        // back to its icon resource.
        if (TextUtils.isEmpty(item.getImg())) {
            holder.setImageResource(R.id.iv_icon, item.getIconRes());
        } else {
            holder.setImageUrl(R.id.iv_icon, item.getImg());
        }
    }
}
