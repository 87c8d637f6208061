/*
 * Builds a full-width popup whose content is a ScrollView holding a vertical list of text rows,
 * one for each KeyValue passed to setData. A row tap repaints every row so only the tapped one is
 * highlighted, then dismisses the popup and notifies the listener. The highlight stays while the
 * same instance is shown again, and the next setData clears it.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.application.model.KeyValue;

import java.util.List;

import utils.DensityUtil;

/**
 * A drop-down list of filter choices, one row per KeyValue name. A tap marks the row as the
 * chosen one, closes the popup and reports the KeyValue.
 */
public class FilterPopupWindow extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mListLayout;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChange(KeyValue keyValue);
    }

    public FilterPopupWindow(Context context) {
        super(context);
        mContext = context;
        // The rows live in mListLayout, and the ScrollView around it lets a long list scroll
        // inside the popup.
        mListLayout = new LinearLayout(context);
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        mListLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mListLayout);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rebuilds the rows; a null list leaves the popup empty.
     */
    public void setData(List<KeyValue> data) {
        // The old rows and their highlight go first, so calling setData again, even with null,
        // clears the list.
        mListLayout.removeAllViews();
        if (data == null) {
            return;
        }
        int padding = DensityUtil.dp2px(12);
        for (final KeyValue keyValue : data) {
            final TextView row = new TextView(mContext);
            row.setText(keyValue.getName());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every child is repainted instead of tracking the previous choice, which
                    // keeps exactly one row highlighted. The cast holds because setData adds only
                    // TextViews.
                    for (int i = 0; i < mListLayout.getChildCount(); i++) {
                        TextView child = (TextView) mListLayout.getChildAt(i);
                        child.setTextColor(ContextCompat.getColor(mContext, child == row ? R.color.common_theme : R.color.c_333333));
                    }
                    // Dismissing before the callback means the listener runs with the popup
                    // already closed.
                    dismiss();
                    if (mOnCheckedChangeListener != null) {
                        // Tapping the row that is already chosen reports it again.
                        mOnCheckedChangeListener.onCheckedChange(keyValue);
                    }
                }
            });
            mListLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
