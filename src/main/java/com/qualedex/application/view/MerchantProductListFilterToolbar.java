/*
 * Fills the binding's root with one equal-width text option per sort entry, and keeps
 * selectedPosition as the only selection state. setFilterMenu rebuilds the options and resets the
 * choice to the first. A tap on another option updates selectedPosition, repaints every option
 * through updateOptions, and then reports the position and entry to the listener.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.LayoutMerchantDetailFilterToolbar2Binding;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;

import java.util.List;

/**
 * The sort row over a merchant's products: one option per sort entry of the filter menu, the first
 * chosen at the start. Choosing another one reports it with its position.
 */
public class MerchantProductListFilterToolbar extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, KeyValue item);
    }

    private LayoutMerchantDetailFilterToolbar2Binding binding;
    private OnItemSelectedListener listener;
    /**
     * Index of the highlighted option, reset to 0 on every setFilterMenu.
     */
    private int selectedPosition;

    public MerchantProductListFilterToolbar(Context context) {
        super(context);
        init(context);
    }

    public MerchantProductListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutMerchantDetailFilterToolbar2Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFilterMenu(FilterMenu filterMenu) {
        // The old options are removed first, so calling this again replaces them instead of adding
        // a second set.
        binding.getRoot().removeAllViews();
        selectedPosition = 0;
        final List<KeyValue> sorts = filterMenu.getSort();
        for (int i = 0; i < sorts.size(); i++) {
            final int position = i;
            TextView option = new TextView(getContext());
            option.setGravity(Gravity.CENTER);
            option.setTextSize(14);
            option.setText(sorts.get(i).getName());
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option already chosen reports nothing, so the listener only
                    // hears real changes.
                    if (position == selectedPosition) {
                        return;
                    }
                    selectedPosition = position;
                    updateOptions();
                    if (listener != null) {
                        listener.onItemSelected(position, sorts.get(position));
                    }
                }
            });
            // Width 0 with weight 1 gives each option an equal width.
            binding.getRoot().addView(option, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateOptions();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Every child is cast to TextView, which holds because setFilterMenu adds nothing else.
     * Example: with three sorts and a tap on the third, selectedPosition is 2, so only child 2 is
     * selected and drawn in common_theme, while the others get c_333333.
     */
    private void updateOptions() {
        for (int i = 0; i < binding.getRoot().getChildCount(); i++) {
            TextView option = (TextView) binding.getRoot().getChildAt(i);
            option.setSelected(i == selectedPosition);
            option.setTextColor(ContextCompat.getColor(getContext(), i == selectedPosition ? R.color.common_theme : R.color.c_333333));
        }
    }
}
