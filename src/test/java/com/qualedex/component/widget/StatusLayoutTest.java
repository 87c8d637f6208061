/*
 * Switches a StatusLayout between its loading, error and empty states. By searching the visible
 * view tree for text, it checks that only the current state's message and buttons show. It also
 * checks that the error button calls its listener, that the empty button can be hidden, and that
 * hide makes the layout not visible.
 */
package com.qualedex.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusLayoutTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh layout.
     */
    private final StatusLayout layout = new StatusLayout(RuntimeEnvironment.getApplication());

    /** The visible text view (of the visible state) showing text, or null. */
    private TextView shown(ViewGroup group, String text) {
        // Searches depth-first and returns the first match. An invisible child is skipped together
        // with its whole subtree, so text inside a hidden state container counts as not shown.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = shown((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsOneStateAtATimeAndItsButtonReloads() {
        // A one-element array lets the lambda count clicks, since lambdas can only capture
        // effectively final locals.
        int[] reloads = {0};
        layout.setErrorButtonClickListener(v -> reloads[0]++);

        layout.setLoadingMessage("正在加载数据...");
        layout.showLoading();
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(shown(layout, "正在加载数据...") != null);

        layout.setErrorMessage("网络错误");
        layout.showError();
        // Showing the error state hides the loading text.
        assertTrue(shown(layout, "正在加载数据...") == null);
        assertTrue(shown(layout, "网络错误") != null);
        // The reload button is found by its label; if it were hidden, shown() would return null
        // and the click would throw.
        shown(layout, "重新加载").performClick();
        assertEquals(1, reloads[0]);

        layout.setEmptyMessage("暂无数据");
        layout.showEmpty();
        assertTrue(shown(layout, "网络错误") == null);
        assertTrue(shown(layout, "暂无数据") != null);
        // The empty state has its own button, which is visible by default.
        assertTrue(shown(layout, "刷新") != null);
        layout.setEmptyButtonStatus(false);
        // setEmptyButtonStatus(false) hides that button while the empty message stays.
        assertTrue(shown(layout, "刷新") == null);

        layout.hide();
        // Only "not VISIBLE" is asserted, so either GONE or INVISIBLE passes.
        assertFalse(layout.getVisibility() == View.VISIBLE);
    }
}
