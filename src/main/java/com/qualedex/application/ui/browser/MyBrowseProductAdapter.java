/*
 * Binds Product rows to the browse-product layout. The name is shown as brand and article number
 * joined by "&", next to the formatted price and a "more" button. The image has rounded top
 * corners and is decoded at a square size worked out once when the adapter is built. Clicks on the
 * "more" button go through the base class's child-click listener with the product's data index.
 */
package com.qualedex.application.ui.browser;

import android.widget.ImageView;

import cn.k3.bao66.R;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;
import com.qualedex.application.widget.RoundedCornersTransformation;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import utils.DensityUtil;


public class MyBrowseProductAdapter extends BaseRecyclerAdapter<Product> {

    private int itemSize;

    protected MyBrowseProductAdapter() {
        super(null);
        // Three columns across the screen minus 32dp of margins, as in CountSectionAdapter.
        itemSize = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(32.0F)) / 3;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_my_browse_product;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product data) {
        holder.setText(R.id.tv_name, data.getBrand() + "&" + data.getArticle_number());
        holder.setText(R.id.tv_price, AppUtils.formatPrice(data.getPrice()));

        ImageView imageView = holder.getView(R.id.iv_img);
        RequestOptions options = ImageLoader.createOptions(R.mipmap.global_default);
        options.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        // Decodes at the square side; for example, a 1080px screen with 32dp = 96px gives (1080 -
        // 96) / 3 = 328px.
        options.override(itemSize,itemSize);
        ImageLoader.load(mContext, imageView, data.getIndex_image(), options);
        // Rebound on every bind, so a recycled row reports its current position.
        bindItemChildClickListener(holder.getView(R.id.iv_more), holder);
    }

}
