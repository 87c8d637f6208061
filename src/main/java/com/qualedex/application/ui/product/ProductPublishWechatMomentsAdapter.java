/*
 * Shows image URLs as square thumbnails, three per screen width, each with a check icon.
 * checkedItems records which data positions are selected, and at most nine can be selected at
 * once. Binding draws the icon from that map, and toggleChecked changes the map and the icon of a
 * row view directly.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.k3.bao66.R;

import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

import utils.DensityUtil;

public class ProductPublishWechatMomentsAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Side of each square. For example, on a 1080-pixel screen where dp2px(8) is 24, the side is
     * (1080 - 48) / 3 = 344.
     */
    private int itemSize = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(8.0F) * 2) / 3;
    /**
     * Holds only selected positions, always with true; a missing key means unchecked.
     */
    private Map<Integer, Boolean> checkedItems = new HashMap<>();

    public ProductPublishWechatMomentsAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live map, so callers see and can change the current selection.
     */
    public Map<Integer, Boolean> getCheckedItems() {
        return checkedItems;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_publish_wechat_moments_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String imageUrl) {
        ImageView imgView = holder.getView(R.id.iv_img);
        imgView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
        holder.setImageUrl(R.id.iv_img, imageUrl, R.mipmap.global_default);

        // get returns null for unchecked positions, so null and false both draw the unchecked
        // icon.
        Boolean isChecked = checkedItems.get(holder.getDataPosition());
        if (isChecked != null && isChecked) {
            holder.setImageResource(R.id.iv_checked, R.mipmap.r3);
        } else {
            holder.setImageResource(R.id.iv_checked, R.mipmap.r4);
        }
    }

    /**
     * Changes only the icon inside the given view, so the caller must pass the row view that shows
     * this position.
     */
    public void toggleChecked(View view, int position) {
        ImageView imageView = view.findViewById(R.id.iv_checked);
        if (checkedItems.containsKey(position)) {
            checkedItems.remove(position);
            imageView.setImageResource(R.mipmap.r4);
        } else {
            // More than eight entries means nine are already selected; the tenth is refused with a
            // toast and nothing changes.
            if (checkedItems.size() > 8) {
                DensityUtil.showToast("最多只能选择9张图片");
                return;
            }
            checkedItems.put(position, true);
            imageView.setImageResource(R.mipmap.r3);
        }
    }
}
