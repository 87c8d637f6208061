/*
 * Fills one horizontal row with up to getColumnCount() equal-width advert cells and rebuilds them
 * on every setAdverts call. A subclass that changes the column count also changes the picture
 * height.
 */
package com.qualedex.application.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.model.Advert;
import com.qualedex.application.util.ImageLoader;

import java.util.List;

import navigation.Navigator;
import utils.DensityUtil;

/**
 * The quick-zone adverts of a home feed group side by side, each a picture over its title; a tap
 * follows the advert's redirect.
 */
public class ProductQZItemView extends LinearLayout {

    public ProductQZItemView(Context context) {
        this(context, null);
    }

    public ProductQZItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The number of cells in the row; fewer adverts leave the rest empty.
     */
    protected int getColumnCount() {
        return 2;
    }

    /**
     * Shows the adverts; the view is hidden when there are none.
     */
    public void setAdverts(List<Advert> adverts) {
        removeAllViews();
        // A non-null empty list hides the view and then builds no cells, because the loop runs
        // zero times.
        setVisibility(adverts == null || adverts.isEmpty() ? GONE : VISIBLE);
        if (adverts == null) {
            return;
        }
        // Because the weight sum is the column count rather than the advert count, one advert in a
        // two-column row takes half the width and leaves the rest empty.
        setWeightSum(getColumnCount());
        int margin = DensityUtil.dp2px(4);
        // Adverts beyond the column count are not shown.
        for (int i = 0; i < adverts.size() && i < getColumnCount(); i++) {
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // 4 dp on every side of each cell puts 8 dp between neighbouring cells.
            lp.setMargins(margin, margin, margin, margin);
            addView(createCell(adverts.get(i)), lp);
        }
    }

    private View createCell(final Advert advert) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Integer division shrinks the picture height as columns increase: 160/2+20 gives 100 dp
        // for two columns, and 160/3+20 gives 73 dp for three.
        cell.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(160 / getColumnCount() + 20)));
        ImageLoader.load(getContext(), picture, advert.getPicture());

        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setSingleLine(true);
        title.setText(advert.getTitle());
        cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException on tap.
                Navigator.toRedirect((Activity) getContext(), advert.getRedirect_type(), advert.getRedirect_value(), advert.getUrl());
            }
        });
        return cell;
    }
}
