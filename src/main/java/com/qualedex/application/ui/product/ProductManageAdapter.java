/*
 * Fills each row from a Product through the holder's setters, with the default picture as the
 * placeholder.
 */
package com.qualedex.application.ui.product;

import android.content.Context;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AppUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * Rows of the product management list: picture, brand and article number, price.
 */
public class ProductManageAdapter extends BaseRecyclerAdapter<Product> {

    public ProductManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_manage_item;
    }

    @Override
    protected void onBindItemViewData(final RecyclerViewHolder holder, Product item) {
        holder.setImageUrl(R.id.iv_img, item.getIndex_image(), R.mipmap.global_default);
        // Brand and article number are joined with "&"; a null field would appear as the text
        // "null".
        holder.setText(R.id.tv_name, item.getBrand() + "&" + item.getArticle_number());
        // The price is shown after the yuan sign, as formatted by AppUtils.formatPrice.
        holder.setText(R.id.tv_price, "￥" + AppUtils.formatPrice(item.getPrice()));
    }
}
