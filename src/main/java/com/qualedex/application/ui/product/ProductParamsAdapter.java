/*
 * Shows each product property as a title and content pair in a list row.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.text.TextUtils;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductParamsAdapter extends BaseRecyclerAdapter<Product.PropsBean> {

    public ProductParamsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_param_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product.PropsBean item) {
        // A property with a name shows "name：" as the title and its value as the content. Without
        // a name, the value becomes the title and the content is cleared, so a recycled row cannot
        // keep an old value.
        if (!TextUtils.isEmpty(item.getPname())) {
            holder.setText(R.id.tv_title, item.getPname() + "：");
            holder.setText(R.id.tv_content, item.getVname());
        } else {
            holder.setText(R.id.tv_title, item.getVname());
            holder.setText(R.id.tv_content, "");
        }
    }
}
