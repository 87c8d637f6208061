/*
 * Keeps one horizontal LinearLayout inside the scroll view and rebuilds one TextView per string in
 * it. selectedPosition is the only selection state, and updateTabs repaints every tab from it. A
 * tap selects its tab first and then reports that index.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import java.util.List;

import utils.DensityUtil;

/**
 * A row of text tabs that scrolls sideways (category tabs). Tapping a tab selects it and reports
 * its position to OnSelectedClickListener.
 */
public class TabOptionToolbar extends HorizontalScrollView {

    private LinearLayout tabLayout;
    private int selectedPosition;
    private OnSelectedClickListener onSelectedClickListener;

    public TabOptionToolbar(Context context) {
        super(context);
        init(context);
    }

    public TabOptionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        setBackgroundResource(R.color.white);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes one child, so all tabs go into tabLayout, which has a fixed
        // height of 40 dp.
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(40)));
    }

    /**
     * Replaces the tabs; the selected position is kept.
     */
    public void setStrings(List<String> strings) {
        tabLayout.removeAllViews();
        int padding = DensityUtil.dp2px(12);
        // strings must not be null; an empty list leaves no tabs.
        for (int i = 0; i < strings.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(strings.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection comes before the callback, so the listener sees the tapped tab
                    // already highlighted.
                    setSelected(position);
                    if (onSelectedClickListener != null) {
                        onSelectedClickListener.onClick(position);
                    }
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public void setSelected(int position) {
        // There is no range check. A position with no tab, such as -1, leaves every tab
        // unselected, and the value is kept and applied by a later setStrings.
        selectedPosition = position;
        updateTabs();
    }

    private void updateTabs() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.common_theme);
        int normalColor = ContextCompat.getColor(getContext(), R.color.c_333333);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            // The view's selected state and its text colour are both set, so drawables that depend
            // on the selected state follow as well.
            tab.setSelected(i == selectedPosition);
            tab.setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
    }

    public void setOnSelectedClickListener(OnSelectedClickListener listener) {
        onSelectedClickListener = listener;
    }

    public interface OnSelectedClickListener {
        void onClick(int position);
    }
}
