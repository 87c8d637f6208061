/*
 * A list adapter for followed products. Each row is bound through a view binding, which covers the
 * image, the brand and article number, tags, a sale-state label, popularity, price and the time
 * the product was followed. Before binding, a nonzero status from the application's follow cache
 * overrides the item's own follow flag, which keeps it in step with changes made elsewhere. Cancel
 * clicks go through the base adapter's child-click handling, and an optional selection mode shows
 * a checkbox for each row.
 */
package com.qualedex.application.ui.follow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.k3.bao66.R;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.AdapterFollowProductItemBinding;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.util.TagViewHelper;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;

import utils.DateUtils;
import utils.DensityUtil;

public class MyFollowProductListAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * The width is fixed when the adapter is created: screen width minus 30 dp, which is 990 px on
     * a 1080 px screen at density 3.0.
     */
    private int itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30.0F);
    private boolean selectable;

    public MyFollowProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {
        // The binding is created again from the recycled row view on every bind, and its fields
        // are looked up by id inside that view.
        AdapterFollowProductItemBinding binding = AdapterFollowProductItemBinding.bind(holder.getConvertView());
        binding.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoader.load(mContext, binding.imageView, item.getIndex_image());

        // A cache status of 0 leaves the item's flag unchanged. A status of 1 sets it to true, and
        // any other nonzero value sets it to false. This writes to the item itself, not just to
        // the row.
        int followState = K3Application.getInstance().getFollowCache().getFollowStatus(item.getId());
        if (followState != 0) {
            item.setFollow(followState == 1);
        }

        binding.nameText.setText(item.getBrand() + "&" + item.getArticle_number());
        // Tags are copied into a new list before binding. A null or empty tag list still binds an
        // empty list, so a recycled row does not keep tags from an earlier item. The view stays
        // visible in both cases.
        if (item.getList_tag() != null && !item.getList_tag().isEmpty()) {
            ArrayList<String> tagList = new ArrayList<>(item.getList_tag());
            TagViewHelper.Companion.bindTags(binding.tagList, tagList, 0);
            binding.tagList.setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> tagList = new ArrayList<>();
            TagViewHelper.Companion.bindTags(binding.tagList, tagList, 0);
            binding.tagList.setVisibility(View.VISIBLE);
        }

        // 上架状态：1 在架，0 下架，-1 删除
        if (item.getState() == 1) {
            binding.stateText.setText("销售中");
            binding.stateText.setVisibility(View.GONE);
        } else if (item.getState() == 0) {
            binding.stateText.setText("已下架");
            binding.stateText.setVisibility(View.VISIBLE);
        } else if (item.getState() == -1) {
            binding.stateText.setText("已删除");
            binding.stateText.setVisibility(View.VISIBLE);
        } else {
            binding.stateText.setVisibility(View.GONE);
        }

        // Popularity is hidden when the item asks for its statistics to be hidden; otherwise it is
        // formatted as a whole number.
        if (item.is_hide_stats()) {
            binding.popularityText.setVisibility(View.GONE);
        } else {
            binding.popularityText.setVisibility(View.VISIBLE);
            binding.popularityText.setText(String.format("总人气：%d", item.getPopularity()));
        }
        binding.priceText.setText("拿货价：" + AppUtils.formatPrice(item.getPrice()));
        // Converts the follow time from a full date-and-time string in the form yyyy-MM-dd
        // HH:mm:ss to just its date part.
        binding.datetimeText.setText(String.format("收藏时间：%s", DateUtils.formatDate(item.getFollow_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));

        bindItemChildClickListener(binding.cancelIcon, holder);

        // As in the merchant list, turning selection off only hides the checkbox, and
        // setSelectable below needs the caller to refresh the adapter.
        holder.setVisible(R.id.checkbox, selectable);
        if (selectable) {
            if (item.isChecked()) {
                holder.setImageResource(R.id.checkbox, R.mipmap.r3);
            } else {
                holder.setImageResource(R.id.checkbox, R.mipmap.r4);
            }
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_follow_product_item;
    }
}
