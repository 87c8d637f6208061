/*
 * Adds nothing to RecyclerViewHolder; it gives CountSectionAdapter its own item holder type that
 * carries the context and view.
 */
package com.qualedex.application.ui.browser.viewholders;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class CountItemViewHolder extends RecyclerViewHolder {

    public CountItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
