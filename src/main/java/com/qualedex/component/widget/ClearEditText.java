/*
 * Shows a clear button in the end drawable slot only while the field is focused and not empty, and
 * empties the field when an up touch lands on it. The focus and text callbacks both call
 * updateClearButton, which puts the saved drawable into the slot or takes it out. onTouchEvent
 * reads a filled slot as the button being visible.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field. The button is the layout's end drawable, or a standard clear icon.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 2 of the relative drawables is the end slot.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end == null) {
            end = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback needs bounds because setCompoundDrawablesRelative uses the drawable's
            // existing bounds; it is given a square one line high.
            int size = getLineHeight();
            end.setBounds(0, 0, size, size);
        }
        clearDrawable = end;
        updateClearButton();
    }

    private void updateClearButton() {
        if (clearDrawable == null) {
            // still inside the super constructor
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // Left to right, with width 400, right padding 20, a 40-pixel button and no drawable
            // padding, taps at x >= 340 count as the button.
            int buttonWidth = clearDrawable.getBounds().width() + getCompoundDrawablePadding();
            boolean onButton = rtl ? event.getX() <= getPaddingLeft() + buttonWidth
                    : event.getX() >= getWidth() - getPaddingRight() - buttonWidth;
            if (onButton) {
                // Clearing the text triggers onTextChanged, which hides the button again;
                // returning true consumes the up event.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
