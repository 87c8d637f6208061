/*
 * Holds three filter buttons (area, sort, category) and a details switch. Each button opens its
 * own drop-down FilterPopupWindow, filled from one list of the FilterMenu, so setFilterMenu must
 * be called before any button is tapped. Picking an entry writes its name onto the button and
 * passes the filter type and the entry to the OnSelectedListener. The switch passes its checked
 * state to the same listener. A tapped button stays selected while its window is open.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.k3.bao66.R;

import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.widget.FilterPopupWindow;

public class MerchantListFilterToolbar extends RelativeLayout implements View.OnClickListener {
    /**
     * These constants are what onFilterChanged receives as requestId.
     */
    public static final int TYPE_AREA = 1;
    public static final int TYPE_SORT = 2;
    public static final int TYPE_CATEGORY = 3;

    /**
     * Each window is built on its button's first tap and then reused. Its entries therefore come
     * from the FilterMenu set at that moment; a later setFilterMenu does not reach a window
     * already built.
     */
    private FilterPopupWindow mAreaExpandPopupWindow;
    private FilterPopupWindow mPopupWindow;
    private FilterPopupWindow mCategoryPopupWindow;
    private Button btn_area, btn_sort, btn_category;
    private Context mContext;

    private FilterMenu mFilterMenu;
    private OnSelectedListener mOnSelectedListener;
    /**
     * Set in onClick before the window shows and read by every window's pick callback as
     * requestId. A window opens only from its own button, so the value read is always that
     * window's type, e.g. TYPE_SORT after a tap on btn_sort.
     */
    private int mSelectedType;

    public MerchantListFilterToolbar(Context context) {
        super(context);
        init(context);
    }

    public MerchantListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MerchantListFilterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this layout attaches the children here, which lets the findViewById calls
        // below find the buttons and the switch.
        LayoutInflater.from(context).inflate(R.layout.layout_follow_merchant_list_filter_toolbar, this);
        mContext = context;

        btn_area = findViewById(R.id.btn_area);
        btn_sort = findViewById(R.id.btn_sort);
        btn_category = findViewById(R.id.btn_category);

        btn_area.setOnClickListener(this);
        btn_sort.setOnClickListener(this);
        btn_category.setOnClickListener(this);
        // The details switch shows or hides the rows' details.
        ((CompoundButton) findViewById(R.id.cb_details)).setOnCheckedChangeListener((button, checked) -> {
            // With no listener set, switch changes are dropped, not queued.
            if (mOnSelectedListener != null) {
                mOnSelectedListener.onChanged(checked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views other than the three buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_area:
                mSelectedType = TYPE_AREA;
                showFilterExpandPopupWindow(view);
                break;
            case R.id.btn_sort:
                mSelectedType = TYPE_SORT;
                showFilterPopupWindow(view);
                break;
            case R.id.btn_category:
                mSelectedType = TYPE_CATEGORY;
                showCategoryPopupWindow(view);
                break;
        }
    }

    public void setFilterMenu(FilterMenu filterMenu) {
        mFilterMenu = filterMenu;
    }

    private void showFilterExpandPopupWindow(final View view) {
        // Marks the button as selected while its window is open. The dismiss listener below clears
        // the mark.
        view.setSelected(true);

        if (mAreaExpandPopupWindow == null) {
            mAreaExpandPopupWindow = new FilterPopupWindow(mContext);
            // Focusable, outside touchable and a background drawable together let a tap outside
            // the window, or Back, close it.
            mAreaExpandPopupWindow.setFocusable(true);
            mAreaExpandPopupWindow.setOutsideTouchable(true);
            mAreaExpandPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Throws if setFilterMenu has not been called yet, because the data is read here on
            // first show.
            mAreaExpandPopupWindow.setData(mFilterMenu.getDistrict());
            mAreaExpandPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setSelected(false);
                }
            });
            mAreaExpandPopupWindow.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(KeyValue keyValue) {
                    btn_area.setText(keyValue.getName());
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onFilterChanged(mSelectedType, keyValue);
                    }
                }
            });
        }

        // Drops the window one pixel below the button's bottom edge.
        mAreaExpandPopupWindow.showAsDropDown(view,0, 1);
    }

    private void showFilterPopupWindow(final View view) {
        view.setSelected(true);

        if (mPopupWindow == null) {
            mPopupWindow = new FilterPopupWindow(mContext);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Sort entries. Otherwise this follows the same steps as the area window.
            mPopupWindow.setData(mFilterMenu.getSort());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setSelected(false);
                }
            });
            mPopupWindow.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(KeyValue keyValue) {
                    btn_sort.setText(keyValue.getName());
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onFilterChanged(mSelectedType, keyValue);
                    }
                }
            });
        }

        mPopupWindow.showAsDropDown(view,0, 1);
    }

    private void showCategoryPopupWindow(final View view) {
        view.setSelected(true);

        if (mCategoryPopupWindow == null) {
            mCategoryPopupWindow = new FilterPopupWindow(mContext);
            mCategoryPopupWindow.setFocusable(true);
            mCategoryPopupWindow.setOutsideTouchable(true);
            mCategoryPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Category entries come from the menu's supplier type list.
            mCategoryPopupWindow.setData(mFilterMenu.getSupplier_type());
            mCategoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setSelected(false);
                }
            });
            mCategoryPopupWindow.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(KeyValue keyValue) {
                    btn_category.setText(keyValue.getName());
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onFilterChanged(mSelectedType, keyValue);
                    }
                }
            });
        }

        mCategoryPopupWindow.showAsDropDown(view,0, 1);
    }

    /**
     * Keeps a single listener, replacing any earlier one; null stops all callbacks.
     */
    public void setOnSelectClickListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public interface OnSelectedListener {
        /**
         * requestId is one of the TYPE_ constants, and keyValue is the entry picked in that
         * window.
         */
        void onFilterChanged(int requestId, KeyValue keyValue);
        /**
         * isShow is the details switch's new checked state.
         */
        void onChanged(boolean isShow);
    }
}
