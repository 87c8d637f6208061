/*
 * A list adapter for followed merchants. Each row shows the merchant's logo, name, level badge,
 * tags, on-shelf and off-shelf counts, and a flag shown only when the merchant's supply value is
 * 0. Cancel and contact clicks go back through the base adapter's child-click handling. A
 * selection mode, switched on through setSelectable, shows a checkbox on each row that reflects
 * the item's checked state.
 */
package com.qualedex.application.ui.follow;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.k3.bao66.R;

import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import utils.DensityUtil;

import navigation.AccountNavigator;

public class MyFollowMerchantListAdapter extends BaseRecyclerAdapter<Merchant> {

    /**
     * Computed once when the adapter is created, as screen width minus 30 dp. For example, 1080 px
     * at density 3.0 gives 1080 - 90 = 990 px.
     */
    private int itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30.0F);
    private boolean selectable;

    public MyFollowMerchantListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant item) {
        holder.getView(R.id.ll_content).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        holder.setImageUrl(R.id.iv_merchant_logo, item.getAvatar());
        holder.setText(R.id.tv_merchant_name, item.getTitle());

        ImageView levelView = holder.getView(R.id.rb_merchant_level);
        ImageLoader.load(mContext, levelView, item.getLevel_pic());

        TagCloudView tagCloudView = holder.getView(R.id.tg_list);
        tagCloudView.setMerchantTagList(AccountNavigator.getMerchantTags(item, false, false));

        // Each count is put into a string resource and parsed as HTML, so the resource may carry
        // inline markup around the number.
        holder.setText(R.id.tv_update_num, Html.fromHtml(mContext.getString(R.string.merchant_update_num, String.valueOf(item.getShelf_num()))));
        holder.setText(R.id.tv_down_num, Html.fromHtml(mContext.getString(R.string.merchant_down_num, String.valueOf(item.getUnshelve_num()))));

        bindItemChildClickListener(holder.getView(R.id.btn_cancel), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);

        // A supply value of 0 shows the flag, and any other value hides it.
        if (item.getIs_supply() == 0) {
            holder.setVisible(R.id.tvStopFlag, true);
        } else {
            holder.setVisible(R.id.tvStopFlag, false);
        }

        // When selection is off, the checkbox is only hidden and its image is left as it was.
        holder.setVisible(R.id.checkbox, selectable);
        if (selectable) {
            if (item.isChecked()) {
                holder.setImageResource(R.id.checkbox, R.mipmap.r3);
            } else {
                holder.setImageResource(R.id.checkbox, R.mipmap.r4);
            }
        }
    }

    /**
     * Only stores the flag. Visible rows change on their next bind, so the caller must refresh the
     * adapter.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_follow_merchant_item;
    }
}
