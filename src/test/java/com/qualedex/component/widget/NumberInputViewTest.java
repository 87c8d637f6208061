/*
 * Exercises NumberInputView as a code-entry field of digit slots. Keys go in through
 * dispatchKeyEvent. The drawing is inspected by calling onDraw with a Canvas subclass that records
 * each rounded rectangle or line instead of painting it. The tests check the text and the
 * completion callback, the colour and stroke width of each slot, and the slot edges after the
 * figure count or margin changes. Where the view sits in an activity, the main looper is advanced
 * by FRAME so that layout runs before each drawing.
 */
package com.qualedex.component.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberInputViewTest {

    @Test
    public void typingFillsTheFiguresReportsAFullCodeAndDeleteRemovesOne() {
        NumberInputView view = new NumberInputView(RuntimeEnvironment.getApplication());
        List<String> completed = new ArrayList<>();
        view.setOnInputChangedListener(new NumberInputView.OnInputChangedListener() {
            @Override
            public void onInputChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence text) {
                completed.add(text.toString());
            }
        });
        view.requestFocus();
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3}) {
            type(view, code);
        }
        assertEquals("123", view.getText().toString());
        // Three digits do not fill the code, so no completion is reported yet.
        assertEquals(0, completed.size());

        type(view, KeyEvent.KEYCODE_4);
        type(view, KeyEvent.KEYCODE_5);
        // The fifth digit is dropped because the view holds four figures by default. The full
        // four-digit code is what reaches onInputCompleted.
        assertEquals("1234", view.getText().toString());
        assertEquals("1234", completed.get(0));

        // Delete removes the last figure and keeps the others.
        type(view, KeyEvent.KEYCODE_DEL);
        assertEquals("123", view.getText().toString());
    }

    @Test
    public void slotsAndLinesTakeTheColoursAndHeightSetOnTheView() {
        Context context = RuntimeEnvironment.getApplication();
        NumberInputView view = new NumberInputView(context);
        // An exact 400 x 100 measure gives the slots a size before onDraw is called, without any
        // activity.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // In ROUNDRECT mode each slot is one drawRoundRect call, so index i of drawn() is slot i.
        view.setInputViewType(NumberInputView.ViewType.ROUNDRECT);
        // Slot 0 is the active one; the others have the slot colour, by default dark grey.
        int grey = ContextCompat.getColor(context, android.R.color.darker_gray);
        assertEquals(grey, drawn(view).get(1).color);
        // setSelectedBackgroundColor takes a colour resource id, which the expected value resolves
        // through ContextCompat. setBackgroundColor takes a colour value such as Color.BLUE.
        view.setSelectedBackgroundColor(android.R.color.holo_red_dark);
        view.setBackgroundColor(Color.BLUE);
        // Each drawn() call paints afresh, so new colours show up without any invalidate or frame.
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_red_dark), drawn(view).get(0).color);
        assertEquals(Color.BLUE, drawn(view).get(1).color);

        // Underlines: filled slots get the selected line, empty ones the normal line.
        view.setInputViewType(NumberInputView.ViewType.UNDERLINE);
        // With one figure typed, slot 0 is filled and slot 1 is empty.
        view.setText("1");
        view.setBottomSelectedColor(android.R.color.holo_green_dark);
        view.setBottomNormalColor(android.R.color.holo_orange_dark);
        // The height shows up as the paint's stroke width, which is what Shape.width records.
        view.setBottomLineHeight(9);
        List<Shape> lines = drawn(view);
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_green_dark), lines.get(0).color);
        assertEquals(ContextCompat.getColor(context, android.R.color.holo_orange_dark), lines.get(1).color);
        assertEquals(9f, lines.get(0).width, 0f);
        assertEquals(9f, lines.get(1).width, 0f);
    }

    @Test
    public void newFigureCountOrMarginLaysTheSlotsOutAgain() {
        // The view is placed in a real activity so that setContentView triggers layout passes as
        // it would on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberInputView view = new NumberInputView(activity);
        // Zero padding lets the slots span the full 400 px, so the last right edge is exactly 400.
        view.setPadding(0, 0, 0, 0);
        view.setInputViewType(NumberInputView.ViewType.ROUNDRECT);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 100));
        // Layout runs on a later frame, and advancing the looper by FRAME lets it happen before
        // drawing.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        // With the default four slots, the fourth one ends at 400, so each slot is 100 px wide.
        assertEquals(400f, drawn(view).get(3).right, 0f);

        // Five slots of 80 fill the same width.
        view.setFigures(5);
        // A new figure count must trigger another layout pass, which this idle lets run.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        assertEquals(5, drawn(view).size());
        assertEquals(400f, drawn(view).get(4).right, 0f);

        // A 10 px margin between slots: four margins and five slots of 72.
        view.setInputMargin(10);
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        // Only the last right edge is checked, so it holds for any split of slots and margins that
        // sums to 400.
        assertEquals(400f, drawn(view).get(4).right, 0f);
    }

    /**
     * 100 ms of looper time is enough for at least one frame of layout and drawing.
     */
    private static final Duration FRAME = Duration.ofMillis(100);

    /** A slot or line that onDraw painted. */
    private static class Shape {
        /**
         * The right edge of a rectangle, or the end x of a line.
         */
        float right;
        int color;
        /**
         * The paint's stroke width, not the width of the slot.
         */
        float width;
    }

    /**
     * Calls onDraw directly on a bare Canvas subclass. Only drawRoundRect and drawLine are
     * recorded, in draw order, and any other draw call goes to the plain Canvas and leaves no
     * Shape.
     */
    private static List<Shape> drawn(NumberInputView view) {
        List<Shape> shapes = new ArrayList<>();
        view.onDraw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                add(rect.right, paint);
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // For a line, stopX stands as its right end.
                add(stopX, paint);
            }

            private void add(float right, Paint paint) {
                Shape shape = new Shape();
                shape.right = right;
                shape.color = paint.getColor();
                shape.width = paint.getStrokeWidth();
                shapes.add(shape);
            }
        });
        return shapes;
    }

    /**
     * Sends a down and then an up event, as one real key press does.
     */
    private static void type(NumberInputView view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
