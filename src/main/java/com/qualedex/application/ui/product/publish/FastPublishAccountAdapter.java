/*
 * Shows one shop's accounts as rows, each with its name, a published badge and an
 * expired-authorization badge. Rows whose data position is in selectedPositions get a selected
 * overlay and a tick. The owning shop adapter calls toggleSelected to flip a position, then
 * refreshes this adapter so the marks are redrawn. Selection is held as positions, not as account
 * objects.
 */
package com.qualedex.application.ui.product.publish;

import android.content.Context;
import android.view.View;

import cn.k3.bao66.R;

import com.qualedex.application.model.Shop;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速发布账号适配器
 */
public class FastPublishAccountAdapter extends BaseRecyclerAdapter<Shop.AccountItem> {

    /**
     * Data positions that are currently ticked. A position appears at most once, because
     * toggleSelected removes it when it is already present.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public FastPublishAccountAdapter(Context context, List<Shop.AccountItem> mData) {
        super(context, mData);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Shop.AccountItem data) {
        // Selection is keyed by data position, so the position is read from the holder rather than
        // taken from the item.
        int dataPosition = holder.getDataPosition();

        holder.setText(R.id.tv_title, data.getShop_name());

        if (data.getIs_published()) {
            holder.getView(R.id.tv_published).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_published).setVisibility(View.GONE);
        }

        if (data.getAuth_expired()) {
            holder.getView(R.id.tv_auth_expired).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_auth_expired).setVisibility(View.GONE);
        }

        if (selectedPositions.contains(dataPosition)) {
            holder.setVisible(R.id.view_selected, true);
            holder.setVisible(R.id.iv_checked, true);
        } else {
            holder.setVisible(R.id.view_selected, false);
            holder.setVisible(R.id.iv_checked, false);
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_fast_publish_account_item;
    }

    /**
     * 选择
     */
    public void toggleSelected(Integer position) {
        if (selectedPositions.contains(position)) {
            // position is an Integer, so this calls remove(Object) and drops the matching value;
            // an int argument would remove by index instead.
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
    }
}
