/*
 * Builds a horizontal bar in code: a left icon, a single-line search field taking the spare width,
 * and a right icon, vertically centred on the theme colour. Both icons stay GONE until their
 * setter gives them an image and a click listener, so an unused side takes no space and the field
 * widens. setEditFocusable(false) with setEditClickListener turns the field into a tap target
 * instead of a text input.
 */
package com.qualedex.myapplication.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualedex.component.utils.DisplayUtils;
import com.qualedex.myapplication.R;

/**
 * A 48dp action bar: an icon on each side (hidden until set) and a search field between them.
 */
public class ActionBarTitleEditTextLayout extends LinearLayout {

    private final ImageView leftIcon;
    private final EditText editText;
    private final ImageView rightIcon;

    public ActionBarTitleEditTextLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.common_theme);
        // A 48dp square icon with 12dp padding on each side leaves a 24dp area for the image; the
        // bar's minimum height is set to the same 48dp.
        int height = DisplayUtils.dp2px(context, 48);
        int padding = DisplayUtils.dp2px(context, 12);

        leftIcon = new ImageView(context);
        leftIcon.setPadding(padding, padding, padding, padding);
        leftIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(height, height));

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.hint_search);
        editText.setBackgroundResource(R.color.white);
        editText.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 makes the field fill whatever the visible icons leave, at a fixed
        // 32dp height, with a 12dp margin on each side.
        LayoutParams editParams = new LayoutParams(0, DisplayUtils.dp2px(context, 32), 1);
        editParams.leftMargin = padding;
        editParams.rightMargin = padding;
        addView(editText, editParams);

        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, new LayoutParams(height, height));

        setMinimumHeight(height);
    }

    /**
     * With false the field takes no input and only reports clicks.
     */
    public void setEditFocusable(boolean focusable) {
        // Focus by key, focus by touch and the cursor change together, so a non-focusable field
        // takes no focus and shows no caret, while clicks still reach its listener.
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        editText.setCursorVisible(focusable);
    }

    public void setEditClickListener(View.OnClickListener listener) {
        editText.setOnClickListener(listener);
    }

    public void setLeftImageIcon(int iconResId, View.OnClickListener listener) {
        leftIcon.setImageResource(iconResId);
        leftIcon.setOnClickListener(listener);
        leftIcon.setVisibility(VISIBLE);
    }

    public void setRightImageIcon(int iconResId, View.OnClickListener listener) {
        rightIcon.setImageResource(iconResId);
        rightIcon.setOnClickListener(listener);
        rightIcon.setVisibility(VISIBLE);
    }
}
