/*
 * Inflates view_product_item into this vertical white cell and keeps references to its parts.
 * setData fills the picture, name, tags, price and follow state from one Product. setSoldOut is
 * separate and setData leaves the mark alone, so a caller must set both for each product.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.util.AppUtils;
import com.qualedex.application.util.ImageLoader;

/**
 * One cell of a product grid: square picture, brand and article number, tags, price and the
 * follow button (id tv_follow; the list reports its clicks as item child clicks). A sold-out cell
 * shows the 已下架 mark over its picture.
 */
public class ProductItemView extends LinearLayout {

    private ImageView imageView;
    private TextView soldOutView;
    private TextView nameView;
    private TagCloudView tagCloudView;
    private TextView priceView;
    private TextView followView;

    public ProductItemView(Context context) {
        super(context);
        init(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The views are looked up after inflating, so inflate must come first in init; every
        // constructor goes through init.
        LayoutInflater.from(context).inflate(R.layout.view_product_item, this);
        imageView = findViewById(R.id.iv_img);
        soldOutView = findViewById(R.id.tv_sold_out);
        nameView = findViewById(R.id.tv_name);
        tagCloudView = findViewById(R.id.tg_tags);
        priceView = findViewById(R.id.tv_price);
        followView = findViewById(R.id.tv_follow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The picture is as high as the cell is wide.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is set before super.onMeasure so the children are measured with the square
        // height in this same pass, and a width of 0 keeps the old height. For example, a cell
        // measured 400px wide gets a 400px-high picture.
        if (width > 0 && imageView.getLayoutParams().height != width) {
            imageView.getLayoutParams().height = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSoldOut(boolean soldOut) {
        soldOutView.setVisibility(soldOut ? View.VISIBLE : View.GONE);
    }

    public void setData(Product product) {
        // global_default is the placeholder, which ImageLoader shows both while loading and when
        // the load fails.
        ImageLoader.load(getContext(), imageView, product.getIndex_image(), R.mipmap.global_default);
        nameView.setText(product.getBrand() + "&" + product.getArticle_number());
        tagCloudView.setTags(product.getList_tag());
        priceView.setText("￥" + AppUtils.formatPrice(product.getPrice()));
        // The text and the selected state both come from isFollow, so they always agree. Calling
        // setData again after the follow state changes refreshes both.
        followView.setText(product.isFollow() ? R.string.label_followed : R.string.label_follow);
        followView.setSelected(product.isFollow());
    }
}
