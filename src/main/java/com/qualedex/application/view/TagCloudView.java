package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.component.widget.flowview.BaseFlowAdapter;
import com.qualedex.component.widget.flowview.TagFlowView;
import com.qualedex.component.widget.listview.ListViewHolder;

import java.util.List;

/**
 * A cloud of short text labels in wrapping rows: a merchant's tags, or a product's colours and
 * sizes. A null or empty list hides the view.
 */
public class TagCloudView extends TagFlowView {

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Merchant tags (暂停供货, 明星店铺, 认证商家 …), outlined in the theme colour.
     */
    public void setMerchantTagList(List<String> tags) {
        show(tags, true);
    }

    /**
     * Plain labels, such as a product's colours or sizes.
     */
    public void setTags(List<String> tags) {
        show(tags, false);
    }

    private void show(List<String> tags, boolean merchant) {
        setVisibility(tags == null || tags.isEmpty() ? GONE : VISIBLE);
        setAdapter(new TagAdapter(getContext(), tags, merchant));
    }

    private static class TagAdapter extends BaseFlowAdapter<String> {

        private final boolean merchant;

        TagAdapter(Context context, List<String> tags, boolean merchant) {
            super(context, tags);
            this.merchant = merchant;
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.view_tag_cloud_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String item) {
            TextView textView = (TextView) holder.getConvertView();
            textView.setText(item);
            if (merchant) {
                textView.setBackgroundResource(R.drawable.bg_tag_merchant);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.common_theme));
            }
        }
    }
}
