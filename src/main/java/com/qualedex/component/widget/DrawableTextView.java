package com.qualedex.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose left drawable and text are centred together as one block, as on a wide button.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getCompoundDrawables()[0] != null) {
            // the block is placed by onDraw, so the text starts right after the drawable
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left == null) {
            super.onDraw(canvas);
            return;
        }
        float textWidth = getPaint().measureText(getText().toString());
        float blockWidth = left.getBounds().width() + getCompoundDrawablePadding() + textWidth;
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - blockWidth;
        int save = canvas.save();
        canvas.translate(Math.max(0, space / 2), 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
