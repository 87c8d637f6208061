/*
 * Shows a caller's PagerAdapter as a banner with optional endless looping, timed auto scroll and a
 * dot indicator. setAdapter wraps the adapter in LoopPagerAdapter, which multiplies the page count
 * by LOOP_COPIES when looping and maps each loop position back to a real page by modulo. The pager
 * then starts in the middle copy so it can run both ways. One posted Runnable advances a page per
 * interval, by fake drag when a scroll time is set, and touch, attach and detach cancel or re-post
 * it. The Indicator reads the real count and current real page from the outer class on each
 * measure and draw.
 */
package com.qualedex.component.widget.ultrapagerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal pager (banner) over a PagerAdapter, with a dot indicator, an optional endless loop
 * and timed auto scroll. Auto scroll pauses while the pager is touched or detached.
 */
public class UltraPagerView extends FrameLayout {

    /**
     * Orientation values for setOrientation and Indicator.setOrientation; only VERTICAL is tested
     * for, so any other value lays the dots out in a row.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * Copies of the pages an endless loop offers on each side of the start.
     */
    private static final int LOOP_COPIES = 500;

    /**
     * The only child pager, created in the constructor to fill this view; its itemRatio sets the
     * pager's own height from its width.
     */
    private final RatioViewPager viewPager;
    /**
     * Null until setAdapter gets a non-null adapter; while it is null the count and position
     * helpers below return 0 and the scroll and move helpers do nothing.
     */
    private LoopPagerAdapter loopAdapter;
    /**
     * Null until initIndicator; page selection and adapter changes redraw it only when it is set.
     */
    private Indicator indicator;

    /**
     * Copied into each new Indicator by initIndicator, so changing it later does not affect an
     * indicator already made.
     */
    private int orientation = HORIZONTAL;
    /**
     * Read through LoopPagerAdapter.isLooping, which also requires more than one real page.
     */
    private boolean infiniteLoop;
    private float ratio;
    /**
     * 0 or less means auto scroll is off; each re-post of autoScrollTask checks it first.
     */
    private int autoScrollInterval;
    private int scrollTime;
    /**
     * The running fake-drag animation, kept so a touch or detach can cancel it.
     */
    private ValueAnimator scrollAnimator;

    /**
     * Advances one page and re-posts itself while the interval is positive, so one instance drives
     * the whole cycle; the outside callers that post it remove it first so it is not queued twice.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNextPage();
            if (autoScrollInterval > 0) {
                postDelayed(this, autoScrollInterval);
            }
        }
    };

    public UltraPagerView(Context context) {
        this(context, null);
    }

    public UltraPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new RatioViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Redraws the indicator so its focus dot follows the newly selected page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    /**
     * HORIZONTAL or VERTICAL: the direction the indicator's dots run in unless it is given its own.
     * Pages always move horizontally.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopPagerAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        moveToLoopStart();
    }

    /**
     * An endless loop lets the pages run on past the last one back to the first, both ways.
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        // Returning early keeps the current page when the mode does not change.
        if (this.infiniteLoop == infiniteLoop) {
            return;
        }
        // Read before the flag flips: e.g. position 1502 with 3 real pages gives real page 2, and
        // afterwards the pager is put on page 2 in the new numbering (752 when looping, 2 when
        // not) without animation.
        int realPosition = getCurrentRealItem();
        this.infiniteLoop = infiniteLoop;
        if (loopAdapter != null) {
            // Notifying first makes the pager see the new count before setCurrentItem, so the
            // target position exists.
            loopAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(loopStart() + realPosition, false);
        }
    }

    /**
     * Width to height of the whole view; 0 leaves the height to the layout.
     */
    public void setRatio(float ratio) {
        // Read by onMeasure below.
        this.ratio = ratio;
        requestLayout();
    }

    /**
     * Width to height of the pages; 0 lets them fill the view.
     */
    public void setItemRatio(float itemRatio) {
        // The field is read by RatioViewPager.onMeasure, so only the pager's layout needs
        // requesting.
        viewPager.itemRatio = itemRatio;
        viewPager.requestLayout();
    }

    /**
     * How long, in ms, an automatic move to the next page takes.
     */
    public void setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
    }

    /**
     * Moves to the next page every interval ms, from now on.
     */
    public void setAutoScroll(int interval) {
        autoScrollInterval = interval;
        // Removing first drops any pending step, so calling again restarts the wait instead of
        // starting a second cycle.
        removeCallbacks(autoScrollTask);
        if (interval > 0) {
            postDelayed(autoScrollTask, interval);
        }
    }

    public void disableAutoScroll() {
        // Zeroing the interval also stops the touch and attach handlers from re-posting the task.
        autoScrollInterval = 0;
        removeCallbacks(autoScrollTask);
    }

    /**
     * Replaces any previous indicator in this view; the new one is not added until its build() is
     * called, so set it up with the chained setters first.
     */
    public Indicator initIndicator() {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new Indicator(getContext());
        indicator.orientation = orientation;
        return indicator;
    }

    private int getRealCount() {
        // The caller's own count, not the looped one.
        return loopAdapter == null ? 0 : loopAdapter.adapter.getCount();
    }

    private int getCurrentRealItem() {
        int realCount = getRealCount();
        // Loop copies lie end to end, so the modulo gives the real page in both modes; no pages
        // gives 0 instead of dividing by zero.
        return realCount == 0 ? 0 : viewPager.getCurrentItem() % realCount;
    }

    /**
     * The page of the loop that shows real page 0, far enough in to run both ways.
     */
    private int loopStart() {
        int realCount = getRealCount();
        // Half the copies, a whole multiple of the real count, so the start shows real page 0;
        // e.g. 4 pages give 4 * 250 = 1000 of 2000 loop pages. Without looping the start is 0.
        return loopAdapter != null && loopAdapter.isLooping() ? realCount * (LOOP_COPIES / 2) : 0;
    }

    private void moveToLoopStart() {
        if (loopAdapter != null) {
            // Jumps without animation; used when the adapter is set and when its page count
            // changes.
            viewPager.setCurrentItem(loopStart(), false);
        }
    }

    private void scrollToNextPage() {
        // Nothing to do with fewer than two pages, or while a fake drag from the previous step is
        // still running.
        if (loopAdapter == null || getRealCount() < 2 || viewPager.isFakeDragging()) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        // Past the end of the range: looping jumps without animation to the middle start, which
        // shows the same real page 0 that position count would; not looping scrolls back to page 0
        // with animation.
        if (next >= loopAdapter.getCount()) {
            viewPager.setCurrentItem(loopAdapter.isLooping() ? loopStart() : 0, !loopAdapter.isLooping());
            return;
        }
        // The width of one page; a drag of this many pixels moves exactly one page.
        final int pageWidth = viewPager.getWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        // Falls back to the pager's own smooth scroll when no scroll time is set, before layout
        // gives a width, or when beginFakeDrag refuses.
        if (scrollTime <= 0 || pageWidth <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        // A fake drag of one page width moves to the next page over scrollTime.
        scrollAnimator = ValueAnimator.ofInt(0, pageWidth);
        scrollAnimator.setDuration(scrollTime);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Pixels already dragged, so each update sends only the step since the last one; a
            // negative offset moves the content towards the next page. E.g. values 0, 120, 300
            // send 0, -120, -180.
            private int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Skips sending offsets once the fake drag has ended.
                if (viewPager.isFakeDragging()) {
                    viewPager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel(), so a touch or detach that cancels the animation still
                // ends the fake drag and the pager settles on a page.
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        scrollAnimator.start();
    }

    private void stopScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down stops the pending step and any fake drag so the user's drag takes over; up
        // or cancel re-posts a full interval, so auto scroll resumes interval ms after the touch
        // ends. The event is still passed on unchanged.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoScrollTask);
            stopScrollAnimation();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoScrollInterval > 0) {
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, autoScrollInterval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the cycle that onDetachedFromWindow removed, e.g. when the view is attached
        // again.
        if (autoScrollInterval > 0) {
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step and any running animation so neither runs on a detached view.
        removeCallbacks(autoScrollTask);
        stopScrollAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a ratio and a known width the height is forced to width / ratio; e.g. width 1080
        // and ratio 2.5 give an exact height of 432. An UNSPECIFIED width leaves the height spec
        // as given.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * ViewPager whose height follows its width when an item ratio is set.
     */
    private static class RatioViewPager extends ViewPager {

        /**
         * 0 or less leaves the height spec untouched; set through setItemRatio.
         */
        float itemRatio;

        RatioViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Same rule as the outer onMeasure, applied to the pager's own height.
            if (itemRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / itemRatio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Offers the caller's pages LOOP_COPIES times over when looping, mapping each position back to
     * the real page; changes to the caller's adapter pass through.
     */
    private class LoopPagerAdapter extends PagerAdapter {

        /**
         * The caller's adapter; each item call is forwarded to it with the position reduced to a
         * real one.
         */
        final PagerAdapter adapter;
        /**
         * The caller's page count when last seen, to notice when it changes.
         */
        private int realCount;

        LoopPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            realCount = adapter.getCount();
            // On each change of the caller's adapter, re-notifies the pager, jumps back to the
            // loop start only when the page count changed and this wrapper is still the pager's
            // adapter, then records the new count and re-measures the indicator for its new dot
            // count.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    if (adapter.getCount() != realCount && viewPager.getAdapter() == LoopPagerAdapter.this) {
                        moveToLoopStart();
                    }
                    realCount = adapter.getCount();
                    if (indicator != null) {
                        indicator.requestLayout();
                        indicator.invalidate();
                    }
                }
            });
        }

        boolean isLooping() {
            // A single page never loops, so it is not repeated into copies of itself.
            return infiniteLoop && adapter.getCount() > 1;
        }

        private int toReal(int position) {
            // E.g. loop position 7 with 3 real pages gives 1; without looping positions are
            // already real and pass unchanged.
            return position % adapter.getCount();
        }

        @Override
        public int getCount() {
            // E.g. 3 real pages give 1500 loop pages when looping, 3 when not.
            return isLooping() ? adapter.getCount() * LOOP_COPIES : adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The caller only ever sees real positions, never loop positions.
            return adapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter.getItemPosition(object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, toReal(position), object);
        }
    }

    /**
     * The dots under the pages, one per real page, the current one in the focus colour. Set up
     * with the chained setters, then added by build(). Sizes are in px.
     */
    public class Indicator extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int orientation;
        private int focusColor = Color.WHITE;
        private int normalColor = Color.GRAY;
        /**
         * Radius and gap default to 8 px each.
         */
        private int radius = 8;
        private int indicatorPadding = 8;
        /**
         * Defaults to centred at the bottom of the pager.
         */
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        private int marginLeft;
        private int marginTop;
        private int marginRight;
        private int marginBottom;

        Indicator(Context context) {
            super(context);
        }

        public Indicator setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Indicator setFocusColor(int focusColor) {
            this.focusColor = focusColor;
            return this;
        }

        public Indicator setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        /**
         * The gap between two dots.
         */
        public Indicator setIndicatorPadding(int indicatorPadding) {
            this.indicatorPadding = indicatorPadding;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Where the dots sit in the pager, as Gravity flags.
         */
        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;
            return this;
        }

        /**
         * Adds the indicator over the pages.
         */
        public void build() {
            // The gravity and margins go into FrameLayout params, which place the indicator within
            // this view.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            // A second build() only replaces the params of the view already added.
            if (getParent() == null) {
                UltraPagerView.this.addView(this, lp);
            } else {
                setLayoutParams(lp);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = getRealCount();
            // Length is count diameters plus count - 1 gaps; e.g. 3 dots of radius 8 and gap 8
            // give 3 * 16 + 2 * 8 = 64 by a thickness of 16. No pages measures 0 by 0, and the
            // parent's specs are not consulted.
            int length = count == 0 ? 0 : count * radius * 2 + (count - 1) * indicatorPadding;
            int thickness = count == 0 ? 0 : radius * 2;
            if (orientation == VERTICAL) {
                setMeasuredDimension(thickness, length);
            } else {
                setMeasuredDimension(length, thickness);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = getRealCount();
            int current = getCurrentRealItem();
            for (int i = 0; i < count; i++) {
                // Centre of dot i: one radius in, then a diameter plus a gap per dot; e.g. radius
                // 8 and gap 8 give centres 8, 32, 56.
                float along = radius + i * (radius * 2 + indicatorPadding);
                paint.setColor(i == current ? focusColor : normalColor);
                if (orientation == VERTICAL) {
                    canvas.drawCircle(radius, along, radius, paint);
                } else {
                    canvas.drawCircle(along, radius, radius, paint);
                }
            }
        }
    }
}
