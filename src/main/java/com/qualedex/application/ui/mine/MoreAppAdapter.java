/*
 * Shows each entry as one grid cell with a title and an icon, and the seller center uses it for
 * its order, tool and more-apps grids.
 */
package com.qualedex.application.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.k3.bao66.R;

import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class MoreAppAdapter extends BaseRecyclerAdapter<ItemsBean> {

    public MoreAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_timage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ItemsBean item) {
        holder.setText(R.id.tv_title, item.getTitle());

        // TextUtils.isEmpty is true for both null and empty text, so any entry without an image
        // address falls back to its bundled icon resource.
        if (TextUtils.isEmpty(item.getImg())) {
            holder.setImageResource(R.id.iv_icon, item.getIconRes());
        } else {
            holder.setImageUrl(R.id.iv_icon, item.getImg());
        }
    }
}
