/*
 * Lays three fixed-size tags out in a TagFlowView 250 px wide and checks the flow: tags go left to
 * right and wrap to a new row when the next one would not fit. The adapter builds each tag view in
 * code, with explicit layout params, so the sizes in the arithmetic are exact.
 */
package com.qualedex.component.widget.flowview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.component.widget.listview.ListViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagFlowViewTest {

    /** Tags of a fixed 100 x 40 px. */
    static class FixedTagAdapter extends BaseFlowAdapter<String> {
        FixedTagAdapter(Context context, List<String> tags) {
            super(context, tags);
        }

        @Override
        protected ListViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
            // The tag is a plain view built in code rather than inflated from a layout.
            View tag = new View(parent.getContext());
            // The margins default to zero, so only the 100 x 40 size counts in the positions
            // checked below.
            tag.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
            return new ListViewHolder(tag);
        }

        @Override
        protected int onBindItemViewResId() {
            // No layout resource is given; the view comes from getViewHolder above.
            return 0;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String item) {
            // The item text is kept as the content description, so the test can tell which child
            // holds which item.
            holder.getConvertView().setContentDescription(item);
        }
    }

    @Test
    public void wrapsToASecondRowWhenTheFirstIsFull() {
        Context context = RuntimeEnvironment.getApplication();
        TagFlowView view = new TagFlowView(context);
        view.setAdapter(new FixedTagAdapter(context, Arrays.asList("a", "b", "c")));
        // An UNSPECIFIED height lets the view report the height its rows need.
        view.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // getLeft and getTop are only meaningful after layout, which places the children.
        view.layout(0, 0, 250, view.getMeasuredHeight());

        assertEquals(3, view.getChildCount());
        assertEquals("c", view.getChildAt(2).getContentDescription());
        // Two rows of 40 px give a height of 80.
        assertEquals(80, view.getMeasuredHeight());
        // "a" spans 0 to 100 and "b" spans 100 to 200. "c" would end at 300, past 250, so it wraps
        // to x 0, y 40.
        assertEquals(100, view.getChildAt(1).getLeft());
        assertEquals(0, view.getChildAt(1).getTop());
        assertEquals(0, view.getChildAt(2).getLeft());
        assertEquals(40, view.getChildAt(2).getTop());
    }
}
