/*
 * Shows a block of eight recommended products and reports taps on them to one listener.
 * Construction inflates the layout, looks up the eight item views, and wires clicks in two ways:
 * each item's follow button goes to clickFollow with a fixed index, and the item itself goes to
 * onClick, which maps the view id to an index for clickItem. setData stores the list and calls
 * updateUI, which binds products to items by position. Both click paths resolve the index against
 * the list held at click time, so a tap only reaches the listener when one is set and the list is
 * long enough.
 */
package com.qualedex.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualedex.myapplication.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.view.ProductItemView;

import java.util.List;

/**
 * 产品推荐
 */
public class ProductRecommendLayout extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Assigned by reference in setData and read by updateUI, clickItem and clickFollow.
     */
    private List<Product> mProductList;
    /**
     * Item view N shows list entry N-1; the same offset is hard-coded in the listeners and in
     * updateUI.
     */
    private ProductItemView productItemView_1;
    private ProductItemView productItemView_2;
    private ProductItemView productItemView_3;
    private ProductItemView productItemView_4;
    private ProductItemView productItemView_5;
    private ProductItemView productItemView_6;
    private ProductItemView productItemView_7;
    private ProductItemView productItemView_8;

    public ProductRecommendLayout(Context context) {
        super(context);
        init(context);
    }

    public ProductRecommendLayout(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductRecommendLayout(Context context,
                                  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can find them and must come after it.
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_product, this);
        productItemView_1 = findViewById(R.id.productItemView_1);
        productItemView_2 = findViewById(R.id.productItemView_2);
        productItemView_3 = findViewById(R.id.productItemView_3);
        productItemView_4 = findViewById(R.id.productItemView_4);
        productItemView_5 = findViewById(R.id.productItemView_5);
        productItemView_6 = findViewById(R.id.productItemView_6);
        productItemView_7 = findViewById(R.id.productItemView_7);
        productItemView_8 = findViewById(R.id.productItemView_8);

        // Each follow button gets its own listener with a fixed index, so follow taps go to
        // clickFollow rather than through onClick.
        productItemView_1.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(0);
            }
        });
        productItemView_2.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(1);
            }
        });
        productItemView_3.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(2);
            }
        });
        productItemView_4.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(3);
            }
        });
        productItemView_5.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(4);
            }
        });
        productItemView_6.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(5);
            }
        });
        productItemView_7.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(6);
            }
        });
        productItemView_8.findViewById(R.id.tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFollow(7);
            }
        });

        // All eight items share this class's onClick, which tells them apart by view id.
        productItemView_1.setOnClickListener(this);
        productItemView_2.setOnClickListener(this);
        productItemView_3.setOnClickListener(this);
        productItemView_4.setOnClickListener(this);
        productItemView_5.setOnClickListener(this);
        productItemView_6.setOnClickListener(this);
        productItemView_7.setOnClickListener(this);
        productItemView_8.setOnClickListener(this);
    }

    /**
     * Accepts null; updateUI then binds nothing.
     */
    public void setData(List<Product> productList) {
        this.mProductList = productList;

        updateUI();
    }

    public void updateUI() {
        // Binds only when the list has at least eight entries: with 8 or 20 products, entries 0 to
        // 7 are shown and the rest are ignored. With 7 or fewer, or null, no item is touched and
        // earlier data stays on screen.
        if (mProductList != null && mProductList.size() > 7) {
            productItemView_1.setData(mProductList.get(0));
            productItemView_2.setData(mProductList.get(1));
            productItemView_3.setData(mProductList.get(2));
            productItemView_4.setData(mProductList.get(3));
            productItemView_5.setData(mProductList.get(4));
            productItemView_6.setData(mProductList.get(5));
            productItemView_7.setData(mProductList.get(6));
            productItemView_8.setData(mProductList.get(7));
        }
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.productItemView_1:
                clickItem(0);
                break;
            case R.id.productItemView_2:
                clickItem(1);
                break;
            case R.id.productItemView_3:
                clickItem(2);
                break;
            case R.id.productItemView_4:
                clickItem(3);
                break;
            case R.id.productItemView_5:
                clickItem(4);
                break;
            case R.id.productItemView_6:
                clickItem(5);
                break;
            case R.id.productItemView_7:
                clickItem(6);
                break;
            case R.id.productItemView_8:
                clickItem(7);
                break;
        }
    }

    /**
     * Does nothing without a listener or when the index is past the end. For example, with 3
     * products a tap on item 5 (index 4) is dropped. With 3 products a tap on item 1 still
     * delivers product 0, even though updateUI bound nothing for that list.
     */
    private void clickItem(int index) {
        if (mOnItemClickListener != null) {
            if (mProductList != null && mProductList.size() > index) {
                Product product = mProductList.get(index);
                mOnItemClickListener.click(product);
            }
        }
    }

    /**
     * Same guards as clickItem, but reports through clickFollow.
     */
    private void clickFollow(int index) {
        if (mOnItemClickListener != null) {
            if (mProductList != null && mProductList.size() > index) {
                Product product = mProductList.get(index);
                mOnItemClickListener.clickFollow(product);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding of both kinds of tap.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void click(Product product);
        void clickFollow(Product product);
    }
}
