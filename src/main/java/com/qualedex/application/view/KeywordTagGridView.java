/*
 * Arranges keywords as a vertical stack of horizontal rows, each holding four equal-width cells.
 * setKeywords throws away the previous rows and builds new ones from the list. Each cell's click
 * handler passes its own keyword to whatever listener is set at the moment of the tap, so the
 * listener can be set before or after the keywords.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.k3.bao66.R;

import java.util.List;

import utils.DensityUtil;

/**
 * Keywords in a grid of four columns (the popular keywords); a tap reports the keyword.
 */
public class KeywordTagGridView extends LinearLayout {

    private static final int COLUMNS = 4;

    private TagCloudFullView.OnTagClickListener onTagClickListener;

    public KeywordTagGridView(Context context) {
        this(context, null);
    }

    public KeywordTagGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setKeywords(List<String> keywords) {
        removeAllViews();
        // Null and empty lists both hide the view. An empty list then adds nothing, since the loop
        // never runs and row stays null for the filler step.
        setVisibility(keywords == null || keywords.isEmpty() ? GONE : VISIBLE);
        if (keywords == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < keywords.size(); i++) {
            // A new row starts at every fourth keyword: indices 0, 4, 8 and so on.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String keyword = keywords.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(keyword);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setBackgroundResource(R.drawable.bg_tag_merchant);
            int padding = DensityUtil.dp2px(6);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(keyword);
                    }
                }
            });
            // Width 0 with weight 1 splits each row into equal shares. The 6dp padding value
            // doubles as the cell margin.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(padding, padding, padding, padding);
            row.addView(textView, params);
        }
        // The last row keeps its cells the width of a full row's.
        while (row != null && row.getChildCount() < COLUMNS) {
            // Example: six keywords give rows of four and two, so two blank weighted views fill
            // the second row and its two cells stay a quarter wide.
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }

    public void setOnTagClickListener(TagCloudFullView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }
}
