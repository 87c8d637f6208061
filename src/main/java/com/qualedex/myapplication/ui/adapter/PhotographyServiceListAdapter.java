/*
 * Binds PhotographyService items into adapter_photography_service_item cells. The constructor
 * computes, once, a square side equal to half the screen width less 8dp. Each bind sizes the logo
 * to that square, loads the index image, and fills the name, the characters and a price. The price
 * is either a fixed text or a span from buildPriceSpan.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualedex.component.utils.DisplayUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;

public class PhotographyServiceListAdapter extends BaseRecyclerAdapter {
    private int itemSize;

    public PhotographyServiceListAdapter(Context context) {
        super(context);
        // Example: a 1080px screen at density 3 gives 8dp = 24px, so itemSize = (1080 - 24) / 2 =
        // 528px; integer division drops any odd pixel.
        itemSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 8.0f)) / 2;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_service_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Object data) {
        bindService(holder, (PhotographyService) data);
    }


    protected void bindService(RecyclerViewHolder holder, PhotographyService data) {
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        // Replacing the layout params on every bind keeps recycled cells square at itemSize.
        ivLogo.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        holder.setImageUrl(R.id.iv_logo, data.getIndex_image(), R.drawable.global_default);
        holder.setText(R.id.tv_name, data.getBrand() + "&" + data.getArticle_number());
        holder.setText(R.id.tv_characters, data.getCharacters());
        // Only the exact string "0" selects the fixed negotiable-price text; a value such as
        // "0.00" goes to the span branch.
        if (data.getPrice().equals("0")) {
            holder.setText(R.id.tv_money, "面议");
        } else {
            holder.setText(R.id.tv_money, buildPriceSpan("￥" + data.getPrice()));
        }
    }

    private SpannableString buildPriceSpan(String content) {
        SpannableString spanString = new SpannableString(content);
        RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
        // Shrinks only the first character, the currency sign, to 60% size; for "￥25" the span
        // covers index 0 to 1 and "25" keeps full size.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
