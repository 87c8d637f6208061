/*
 * Tab button made of a text label with an icon above it and a count badge that starts hidden. The
 * setIndicator methods store the title and both icon resource ids and draw the normal state, while
 * setIndicatorSelected draws the selected state and marks the tab selected. selected() later swaps
 * the text color and top icon between the stored pair, so one of those setters should run first.
 * Until then both ids are 0, and the label shows no icon. showMessageNum shows or hides the badge
 * on its own.
 */
package com.qualedex.myapplication.widget;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualedex.myapplication.R;

/**
 * Tab切换按钮
 */
public class TabButton extends FrameLayout {
    /**
     * tab_item_name holds the title and icon; tab_item_num is the count badge.
     */
    private TextView tab_item_name, tab_item_num;

    private int mNormalTextColor;
    private int mSelectedTextColor;
    /**
     * Resource ids kept so selected() can swap icons later; 0 until a setter runs.
     */
    private int mTopImageNormal;
    private int mTopImageSelected;

    private CharSequence mTitle;
    private boolean mSelected = false;

    public TabButton(Context context) {
        super(context);
        initViews(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tabbutton, this);
        tab_item_name = view.findViewById(R.id.tab_item_name);
        tab_item_num = view.findViewById(R.id.tab_item_num);
        // The badge stays hidden until showMessageNum gets a positive count.
        tab_item_num.setVisibility(GONE);
        mNormalTextColor = ContextCompat.getColor(getContext(), R.color.color_666666);
        mSelectedTextColor = ContextCompat.getColor(getContext(), R.color.common_tab);
    }

    /**
     * Unlike the CharSequence overload, this one sets no text color and leaves mSelected
     * unchanged. The label keeps its layout color until selected() is called.
     */
    public void setIndicator(int titleId, int normalDrawableId,
                             int selectedDrawableId) {
        mTitle = getResources().getString(titleId);
        mTopImageNormal = normalDrawableId;
        mTopImageSelected = selectedDrawableId;

        tab_item_name.setText(titleId);
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0,
                normalDrawableId, 0, 0);
    }

    public void setIndicator(CharSequence indicator_text,
                             int normalDrawableId, int selectedDrawableId) {
        mTitle = indicator_text;
        mTopImageNormal = normalDrawableId;
        mTopImageSelected = selectedDrawableId;

        tab_item_name.setText(indicator_text);

        tab_item_name.setTextColor(mNormalTextColor);
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0,
                normalDrawableId, 0, 0);
    }

    /**
     * Setting mSelected here makes a later selected(true) return early, because this call has
     * already drawn the selected look.
     */
    public void setIndicatorSelected(CharSequence indicator_text,
                                     int normalDrawableId, int selectedDrawableId) {
        mTitle = indicator_text;
        mTopImageNormal = normalDrawableId;
        mTopImageSelected = selectedDrawableId;
        mSelected = true;

        tab_item_name.setText(indicator_text);
        tab_item_name.setTextColor(mSelectedTextColor);
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0,
                selectedDrawableId, 0, 0);
    }

    public void selected(boolean state) {
        // Skips only a repeat selection. Selecting an unselected tab repaints it, and
        // selected(false) repaints every time, even when the tab is already deselected.
        if (mSelected && state) {
            return;
        }

        mSelected = state;

        if (mSelected) {
            tab_item_name.setVisibility(VISIBLE);
            tab_item_name.setTextColor(mSelectedTextColor);
            tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, mTopImageSelected, 0, 0);
        } else {
            tab_item_name.setVisibility(VISIBLE);
            tab_item_name.setTextColor(mNormalTextColor);
            tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, mTopImageNormal, 0, 0);
        }
    }

    /**
     * The badge caps at two digits: 5 shows "5", 150 shows "99+", and 0 or any negative count
     * hides it.
     */
    public void showMessageNum(int messageNum) {
        if (messageNum > 0) {
            tab_item_num.setText(messageNum > 99 ? "99+" : String.valueOf(messageNum));
            tab_item_num.setVisibility(VISIBLE);
        } else {
            tab_item_num.setVisibility(GONE);
        }
    }
}
