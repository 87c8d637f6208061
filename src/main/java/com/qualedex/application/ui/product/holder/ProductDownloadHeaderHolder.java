/*
 * Header holder whose view is inflated from layout_product_download_header through @LayoutRes.
 * onBind sets nothing, so the header always shows the layout's static content.
 */
package com.qualedex.application.ui.product.holder;

import android.content.Context;
import android.view.View;

import cn.k3.bao66.R;

import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterValue;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

@LayoutRes(resId = R.layout.layout_product_download_header)
public class ProductDownloadHeaderHolder extends HeaderFooterViewHolder<HeaderFooterValue> {

    public ProductDownloadHeaderHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(HeaderFooterValue object) {
    }
}
