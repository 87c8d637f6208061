/*
 * Drives RecyclerViewHeaderFooterAdapter directly, with no RecyclerView. The bind helper creates
 * and binds a holder for one position. Views are then clicked, and the listeners record "item" or
 * "child" with the item they look up from the position. The second test adds a header and a footer
 * and checks that adapter positions shift around them while data positions and clicks still name
 * the right items. The clicks list belongs to the test instance and keeps the clicks in order.
 */
package com.qualedex.component.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The parent handed to onCreateViewHolder; it is never shown on screen.
     */
    private final FrameLayout parent = new FrameLayout(context);
    private final List<String> clicks = new ArrayList<>();

    /** Rows of two texts; the second one reports child clicks. */
    static class TextAdapter extends RecyclerViewHeaderFooterAdapter<String> {
        TextAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        protected int onBindItemViewResId() {
            // This platform row layout has the two text views android.R.id.text1 and text2.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
            // Only text2 is registered for child clicks; the holder is passed so the adapter can
            // work out the position.
            bindItemChildClickListener(holder.getView(android.R.id.text2), holder);
        }
    }

    private RecyclerViewHolder bind(TextAdapter adapter, int position) {
        // The view type comes from the position, so header and footer positions get their own
        // holders.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private TextAdapter listeningAdapter() {
        final TextAdapter adapter = new TextAdapter(context, Arrays.asList("a", "b", "c"));
        // Both listeners look the item up by the position they receive, so a wrong position
        // mapping shows up as a wrong letter.
        adapter.setOnItemClickListener((view, position) -> clicks.add("item " + adapter.getItem(position)));
        adapter.setOnItemChildClickListener((view, position) -> clicks.add("child " + adapter.getItem(position)));
        return adapter;
    }

    @Test
    public void itemAndChildClicksReportTheirItem() {
        TextAdapter adapter = listeningAdapter();
        RecyclerViewHolder holder = bind(adapter, 1);
        assertEquals("b", ((TextView) holder.getView(android.R.id.text1)).getText().toString());

        holder.getConvertView().performClick();
        holder.getView(android.R.id.text2).performClick();
        bind(adapter, 2).getConvertView().performClick();
        // Exactly three entries are recorded, so clicking text2 raised only the child click and
        // not an item click as well.
        assertEquals(Arrays.asList("item b", "child b", "item c"), clicks);
    }

    @Test
    public void positionsAreMappedAroundAHeaderAndAFooter() {
        TextAdapter adapter = listeningAdapter();
        View header = new View(context);
        View footer = new View(context);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        // 3 items plus one header and one footer make 5 positions.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getHeaderCount());

        // Position 0 binds the header view itself.
        assertSame(header, bind(adapter, 0).getConvertView());
        // Position 4, the last one, binds the footer view.
        assertSame(footer, bind(adapter, 4).getConvertView());
        RecyclerViewHolder first = bind(adapter, 1);
        RecyclerViewHolder last = bind(adapter, 3);
        // Adapter position 1 is data position 0, that is 1 minus the one header.
        assertEquals(0, first.getDataPosition());
        // Adapter position 3 is data position 2, which holds "c".
        assertEquals("c", ((TextView) last.getView(android.R.id.text1)).getText().toString());

        last.getConvertView().performClick();
        first.getView(android.R.id.text2).performClick();
        // The clicks at adapter positions 3 and 1 name "c" and "a", so the header offset is
        // accounted for between the click and the item lookup.
        assertEquals(Arrays.asList("item c", "child a"), clicks);
    }
}
