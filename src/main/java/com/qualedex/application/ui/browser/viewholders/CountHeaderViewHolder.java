/*
 * Header holder that finds its R.id.title TextView once; CountSectionAdapter fills it with each
 * section's title when binding.
 */
package com.qualedex.application.ui.browser.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

public class CountHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public CountHeaderViewHolder(View v) {
        super(v);
        titleView = v.findViewById(R.id.title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
