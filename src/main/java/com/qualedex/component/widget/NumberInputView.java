/*
 * An EditText that draws none of the stock text or cursor and instead paints a fixed number of
 * input slots, showing the typed characters or one dot per character. The view listens to its own
 * text: each edit resets the current position to the text length, redraws, forwards the change to
 * the listener, trims input past the slot count and reports completion when the count is reached.
 * onMeasure derives the slot width from the width, margin and count, and onDraw lays out rounded
 * boxes, underlines or slashes from that width. XML attributes are read in the constructor and
 * then copied into paints, and the setters update a field and its paint before redrawing.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.qualedex.component.R;

public class NumberInputView extends AppCompatEditText implements TextWatcher {
    private OnInputChangedListener mOnInputChangedListener;
    private int mCurrentPosition = 0;// 当前位置
    private int mFigures;// 输入数字个数
    /**
     * Width of one slot including padding, set by onMeasure as the width left after the margins
     * divided by the count; it stays 0 until the first measure.
     */
    private int mEachRectLength = 0;// 每个数字的长度
    /**
     * This default is replaced in initAttrs, where a missing niv_viewType attribute yields
     * UNDERLINE.
     */
    private int mViewType = ViewType.ROUNDRECT;// 显示View的类型
    private Paint mSelectedBackgroundPaint;// 画笔
    private Paint mBottomSelectedPaint;// 画笔
    private Paint mBottomNormalPaint;// 画笔
    private Paint mNormalBackgroundPaint;// 画笔
    private int mInputMargin;//输入框间距
    private boolean mShadowPasswords = false;// 是否显示密码
    private int mSelectedBackgroundColor;//背景选择颜色
    private int mBottomSelectedColor;//底线选择颜色
    private int mBottomNormalColor;//底线默认颜色
    private int mBackgroundColor;//设置背景颜色
    private float mBottomLineHeight;// 下划线宽度
    private boolean mKeyboard = false;// 是否启用键盘模式

    public NumberInputView(Context context) {
        this(context, null, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view watches its own text, so every edit updates the drawn position and reaches the
        // listener.
        super.addTextChangedListener(this);
        initAttrs(attrs);
        // Paints are built after initAttrs because they take the colours and line height read
        // there.
        initPaint();
    }

    /**
     * The fraction is truncated: 5 dp at density 2.75 gives 13.75, returned as 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int getColor(@ColorRes final int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Pixel width of the default display; onMeasure falls back to it whenever the width is not
     * given exactly.
     */
    static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    // 初始化属性
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NumberInputView);
        mFigures = typedArray.getInteger(R.styleable.NumberInputView_niv_figures, 4);//输入数字个数
        mViewType = typedArray.getInteger(R.styleable.NumberInputView_niv_viewType, ViewType.UNDERLINE);//输入栏的样式
        mKeyboard = typedArray.getBoolean(R.styleable.NumberInputView_niv_keyboard, true);//自带键盘模式
        mInputMargin = (int) typedArray.getDimension(R.styleable.NumberInputView_niv_verCodeMargin, 0);
        mBottomSelectedColor = typedArray.getColor(R.styleable.NumberInputView_niv_bottomLineSelectedColor, getCurrentTextColor());
        mBottomNormalColor = typedArray.getColor(R.styleable.NumberInputView_niv_bottomLineNormalColor, getColor(android.R.color.darker_gray));
        // Defaults to 5 dp, converted to whole pixels before being read as a float.
        mBottomLineHeight = typedArray.getDimension(R.styleable.NumberInputView_niv_bottomLineHeight, dp2px(5));
        mBackgroundColor = typedArray.getColor(R.styleable.NumberInputView_niv_backgroundColor, getColor(android.R.color.darker_gray));
        mSelectedBackgroundColor = typedArray.getColor(R.styleable.NumberInputView_niv_selectedBackgroundColor, getColor(android.R.color.darker_gray));
        typedArray.recycle();
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // The stock background is cleared; the slot colour read above stays.
        super.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Only in keyboard mode can a touch focus the view; otherwise onTouchEvent swallows every
        // touch.
        if (mKeyboard) setFocusableInTouchMode(true);
    }

    private void initPaint() {
        mSelectedBackgroundPaint = new Paint();
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        mNormalBackgroundPaint = new Paint();
        mNormalBackgroundPaint.setColor(mBackgroundColor);
        mBottomSelectedPaint = new Paint();
        mBottomNormalPaint = new Paint();
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The position always equals the text length, so onDraw treats input as filling slots from
        // the left.
        mCurrentPosition = getText().length();
        postInvalidate();
        // Extra input is cut back to the count; that delete runs the watcher again, and the nested
        // call sees the exact count and reports completion. Pasting "123456" with 4 figures leaves
        // "1234", and onInputCompleted receives "1234".
        if (getText().length() == mFigures) {
            if (mOnInputChangedListener != null) {
                mOnInputChangedListener.onInputCompleted(getText());
            }
        } else if (getText().length() > mFigures) {
            getText().delete(mFigures, getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mCurrentPosition = getText().length();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCurrentPosition = getText().length();
        // Slot width without padding: a 255 px slot with 10 px padding each side gives 235, and
        // slot i starts at i * (space + margin), so slot 2 with a 20 px margin starts at 510.
        int space = mEachRectLength - getPaddingLeft() - getPaddingRight();// 每个矩形的宽度
        int measuredHeight = getMeasuredHeight();
        int horizontalCenter = getMeasuredHeight() / 2;// 高度的中间
        // Integer division happens before the float conversion: 1080 px over 4 figures gives 135.
        // Slashes and dots use this even split of the full width, ignoring margins and padding.
        float halfWidth = getMeasuredWidth() / mFigures / 2;// 每个item的一半宽度
        // 画每个矩形
        switch (mViewType) {
            case ViewType.ROUNDRECT:
                for (int i = 0; i < mFigures; i++) {
                    canvas.save();
                    int codeTopLocation = 0;
                    int codeBottomLocation = measuredHeight;
                    int codeLeftLocation = i * space + mInputMargin * i;
                    int codeRightLocation = codeLeftLocation + space;
                    // The slot at the text length, the next one to fill, gets the selected colour;
                    // once every slot is filled no index matches. Corners use an 8 px radius.
                    if (i == mCurrentPosition) {
                        Rect rectangle = new Rect(codeLeftLocation, codeTopLocation, codeRightLocation, codeBottomLocation);
                        RectF rectF = new RectF(rectangle);
                        canvas.drawRoundRect(rectF, 8, 8, mSelectedBackgroundPaint);
                    } else {
                        Rect rectangle = new Rect(codeLeftLocation, codeTopLocation, codeRightLocation, codeBottomLocation);
                        RectF rectF = new RectF(rectangle);
                        canvas.drawRoundRect(rectF, 8, 8, mNormalBackgroundPaint);
                    }
                    canvas.restore();
                }
                break;
            case ViewType.UNDERLINE:
                for (int i = 0; i < mFigures; i++) {
                    canvas.save();
                    // A stroke is centred on its line, so raising it by half its thickness keeps
                    // the whole stroke inside the bottom edge; a 13 px line in a 255 px view sits
                    // at y 248.5.
                    float lineY = measuredHeight - mBottomLineHeight / 2;
                    int codeLeftLocation = i * space + mInputMargin * i;
                    int codeRightLocation = codeLeftLocation + space;
                    // Slots whose index is below the text length count as filled and get the
                    // selected colour.
                    if (i < mCurrentPosition) {
                        canvas.drawLine(codeLeftLocation, lineY, codeRightLocation, lineY, mBottomSelectedPaint);
                    } else {
                        canvas.drawLine(codeLeftLocation, lineY, codeRightLocation, lineY, mBottomNormalPaint);
                    }
                    canvas.restore();
                }
                break;
            case ViewType.BIASLINE:
                int inputLength = getText().toString().length();
                // The loop starts at the current length, so slashes appear only in empty slots and
                // disappear as they fill.
                for (int i = inputLength; i < mFigures; i++) {
                    canvas.save();
                    // Each slash runs through the slot centre from halfWidth/8 right and
                    // halfWidth/4 up to the mirrored point below left; with halfWidth 135 it spans
                    // ±16.875 px across and ±33.75 px tall.
                    float positionX = i * getMeasuredWidth() / mFigures + halfWidth;
                    if (i < mCurrentPosition) {
                        canvas.drawLine(positionX + (halfWidth / 4) / 2, getMeasuredHeight() / 2 - (halfWidth / 2) / 2, positionX - (halfWidth / 4) / 2, getMeasuredHeight() / 2 + (halfWidth / 2) / 2, mBottomSelectedPaint);
                    } else {
                        canvas.drawLine(positionX + (halfWidth / 4) / 2, getMeasuredHeight() / 2 - (halfWidth / 2) / 2, positionX - (halfWidth / 4) / 2, getMeasuredHeight() / 2 + (halfWidth / 2) / 2, mBottomNormalPaint);
                    }
                    canvas.restore();
                }
                break;
        }

        // 画密码
        if (mShadowPasswords) {
            String text = getText().toString();
            // The view's own text paint is borrowed for these glyphs; since super.onDraw is never
            // called, nothing from the stock EditText drawing appears.
            Paint paint = getPaint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getCurrentTextColor());
            Paint.FontMetrics fm = paint.getFontMetrics();
            for (int i = 0; i < text.length(); i++) {
                canvas.save();
                int codeLeftLocation = i * space + mInputMargin * i;
                float dX = codeLeftLocation + space / 2;
                // Baseline that centres the glyph box vertically, with fm.top negative: height
                // 255, top −40 and bottom 10 give (255 − 10 − 40) / 2 + 40 = 142.5, a box from
                // 102.5 to 152.5 centred at 127.5.
                float dY = (measuredHeight - fm.bottom + fm.top) / 2 - fm.top;
                canvas.drawText(String.valueOf(text.charAt(i)), dX, dY, paint);
                canvas.restore();
            }
        } else {
            int radius = dp2px(6);// 小球半径
            int inputLength = getText().toString().length();
            Paint paint = getPaint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getCurrentTextColor());
            for (int i = 0; i < inputLength; i++) {
                canvas.save();
                // Dot i sits at the centre of the i-th equal share of the width, on the vertical
                // middle, with a 6 dp radius.
                canvas.drawCircle(i * getMeasuredWidth() / mFigures + halfWidth, horizontalCenter, radius, paint);
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置宽度
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSpecSize;
        // Under AT_MOST or UNSPECIFIED the spec size is ignored and the full screen width is used.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = getScreenWidth(getContext());
        }
        // Margins lie only between slots, hence count − 1: 1080 px, margin 20 and 4 figures give
        // (1080 − 60) / 4 = 255. mFigures must be positive, as it is a divisor here and in onDraw.
        mEachRectLength = (width - mInputMargin * (mFigures - 1)) / mFigures;
        // 设置高度
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightSpecSize;
        // Without an exact height the view is one slot width tall, which makes the slots square.
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            height = mEachRectLength;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        mCurrentPosition = getText().length();
        postInvalidate();
        // The listener's before and count receive lengthBefore and lengthAfter, and it gets the
        // live Editable rather than the text argument.
        if (mOnInputChangedListener != null) {
            mOnInputChangedListener.onInputChanged(getText(), start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mKeyboard) {
            // A press focuses the view, moves the caret to the end and opens the keyboard.
            // Returning false on ACTION_DOWN means the rest of that gesture is not sent here, so
            // the stock EditText touch handling never starts for it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                requestFocus();
                setSelection(getText().length());
                showKeyBoard(getContext());
                return false;
            } else return super.onTouchEvent(event);
        } else return true;
    }

    /**
     * Recolours the unselected rounded slots, not the view background, and takes a colour value,
     * whereas the other colour setters take resource ids.
     */
    @Override
    public void setBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
        mNormalBackgroundPaint.setColor(mBackgroundColor);
        postInvalidate();
    }

    /**
     * Pixel thickness shared by the underline and slash strokes.
     */
    public void setBottomLineHeight(int mBottomLineHeight) {
        this.mBottomLineHeight = mBottomLineHeight;
        mBottomSelectedPaint.setStrokeWidth(mBottomLineHeight);
        mBottomNormalPaint.setStrokeWidth(mBottomLineHeight);
        postInvalidate();
    }

    /**
     * The resource id is resolved to a colour before it reaches the paint.
     */
    public void setBottomNormalColor(@ColorRes int bottomNormalColor) {
        this.mBottomNormalColor = getColor(bottomNormalColor);
        mBottomNormalPaint.setColor(mBottomNormalColor);
        postInvalidate();
    }

    public void setBottomSelectedColor(@ColorRes int bottomSelectedColor) {
        this.mBottomSelectedColor = getColor(bottomSelectedColor);
        mBottomSelectedPaint.setColor(mBottomSelectedColor);
        postInvalidate();
    }

    /**
     * The cursor is hidden whatever the argument, and final keeps subclasses from showing it.
     */
    @Override
    public final void setCursorVisible(boolean visible) {
        super.setCursorVisible(false);
    }

    /**
     * Text longer than a smaller new count stays until the next edit triggers trimming.
     */
    public void setFigures(int mFigures) {
        this.mFigures = mFigures;
        // The slot width depends on the count, so the view is measured again.
        requestLayout();
        postInvalidate();
    }

    public void setInputMargin(int inputMargin) {
        mInputMargin = inputMargin;
        requestLayout();
        postInvalidate();
    }

    /**
     * No redraw is requested, so the new style shows at the next draw.
     */
    public void setInputViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public void setOnInputChangedListener(OnInputChangedListener onInputChangedListener) {
        this.mOnInputChangedListener = onInputChangedListener;
    }

    public void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor) {
        this.mSelectedBackgroundColor = getColor(selectedBackgroundColor);
        mSelectedBackgroundPaint.setColor(mSelectedBackgroundColor);
        postInvalidate();
    }

    /**
     * No redraw is requested, so the switch between characters and dots shows at the next draw.
     */
    public void setShadowPasswords(boolean shadowPasswords) {
        this.mShadowPasswords = shadowPasswords;
    }

    public void showKeyBoard(final Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Values match the niv_viewType attribute; any other value draws no slots, only characters or
     * dots.
     */
    public interface ViewType {
        int ROUNDRECT = 1;
        int UNDERLINE = 2;
        int BIASLINE = 3;
    }

    /**
     * onInputChanged fires on every edit, and onInputCompleted each time the length reaches the
     * count exactly, including after trimming.
     */
    public interface OnInputChangedListener {
        void onInputChanged(CharSequence text, int start, int before, int count);

        void onInputCompleted(CharSequence text);
    }

}
