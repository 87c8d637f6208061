/*
 * A grid cell inflated from its view binding, with a square picture. setData fills the picture,
 * the brand-and-article line, the price and the popularity from one Product. setSoldOut is a
 * separate call that setData never touches, so callers must set it for each product.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.LayoutMerchantProductItemBinding;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;

/**
 * One cell of a merchant's product grid: square picture (with the 已下架 mark when sold out),
 * brand and article number, price and popularity.
 */
public class MerchantProductItemView extends FrameLayout {

    private final LayoutMerchantProductItemBinding binding;

    public MerchantProductItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = LayoutMerchantProductItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The picture is as high as the cell is wide.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is set before super.onMeasure so the children are measured with it in this
        // same pass, and a width of 0 leaves the height as it is. For example, a 360px-wide cell
        // gets a 360px-high picture.
        if (width > 0 && binding.ivImg.getLayoutParams().height != width) {
            binding.ivImg.getLayoutParams().height = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSoldOut(boolean soldOut) {
        binding.tvSoldOut.setVisibility(soldOut ? View.VISIBLE : View.GONE);
    }

    public void setData(Product product) {
        ImageLoader.load(getContext(), binding.ivImg, product.getIndex_image(), R.mipmap.global_default);
        binding.tvName.setText(product.getBrand() + "&" + product.getArticle_number());
        binding.tvPrice.setText("￥" + AppUtils.formatPrice(product.getPrice()));
        // Both branches set visibility, so a later setData with other stats brings the line back
        // or hides it again.
        if (product.is_hide_stats()) {
            binding.tvPopularity.setVisibility(View.GONE);
        } else {
            binding.tvPopularity.setVisibility(View.VISIBLE);
            binding.tvPopularity.setText("人气 " + product.getPopularity());
        }
    }
}
