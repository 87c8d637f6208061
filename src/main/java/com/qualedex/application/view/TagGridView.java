/*
 * Copies the given tags into its own list and lays them out as a vertical stack of rows, each with
 * COLUMNS equal-weight cells. The same list backs getTagAt, so a position reported on tap matches
 * getTagAt until the next setAdapterToList. Each call replaces both the list and every view.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.DensityUtil;

/**
 * A grid of icon tags, five a row, each an icon over its title. A tap reports the tag and its
 * position.
 */
public class TagGridView extends LinearLayout {

    private static final int COLUMNS = 5;

    /**
     * An own list, so later changes to the caller's list don't alter what getTagAt returns.
     */
    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    public TagGridView(Context context) {
        this(context, null);
    }

    public TagGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the tags in place of the ones shown before.
     */
    public void setAdapterToList(List<Tag> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < tags.size(); i++) {
            // A new row starts at indices 0, 5, 10 and so on. With 7 tags there are two rows, and
            // the second has 2 cells and 3 empty slots because its weight sum stays 5.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // row cannot be null here, because index 0 always opens a row first.
            row.addView(createCell(i, tags.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View createCell(final int position, final Tag tag) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtil.dp2px(6);
        cell.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DensityUtil.dp2px(40);
        cell.addView(icon, new LayoutParams(size, size));
        // A non-empty picture URL wins over resId. With neither, the icon stays blank; resId 0 is
        // the value left by the picture constructor.
        if (!TextUtils.isEmpty(tag.picture)) {
            ImageLoader.load(getContext(), icon, tag.picture);
        } else if (tag.resId != 0) {
            icon.setImageResource(tag.resId);
        }

        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setText(tag.title);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dp2px(4);
        cell.addView(title, lp);

        // position and tag are captured when the cell is built.
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position, tag);
                }
            }
        });
        return cell;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * The tag shown at position, or null when there is none.
     */
    public Tag getTagAt(int position) {
        // Any index outside the current list, negative or too large, gives null instead of
        // throwing.
        if (position < 0 || position >= tags.size()) {
            return null;
        }
        return tags.get(position);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, Tag tag);
    }

    /**
     * One icon: a picture URL or a drawable, a title, and what a tap opens (type, data).
     */
    public static class Tag {
        public String title;
        public String picture;
        public int resId;
        public String type;
        public String data;
        /**
         * type, data and is_show_category reach the click listener inside the Tag.
         */
        public boolean is_show_category;

        /**
         * The two constructors take their arguments in different orders: (title, picture) for a
         * URL and (resId, title) for a drawable.
         */
        public Tag(String title, String picture) {
            this.title = title;
            this.picture = picture;
        }

        public Tag(int resId, String title) {
            this.resId = resId;
            this.title = title;
        }
    }
}
