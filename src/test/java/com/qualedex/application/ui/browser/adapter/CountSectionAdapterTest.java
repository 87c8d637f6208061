/*
 * Checks how CountSectionAdapter flattens a list of Sections into RecyclerView positions: a header
 * row for each section followed by its items, the matching view holder for each type, and the
 * header bound to its section's title. Sections of two, zero and one product give six positions,
 * so an empty section still keeps its header.
 */
package com.qualedex.application.ui.browser.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.k3.bao66.R;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.browser.viewholders.CountHeaderViewHolder;
import com.qualedex.application.ui.browser.viewholders.CountItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import section.Section;

@RunWith(RobolectricTestRunner.class)
public class CountSectionAdapterTest {

    @Test
    public void positionsMapToSectionHeadersAndItems() {
        Context context = RuntimeEnvironment.getApplication();
        CountSectionAdapter adapter = new CountSectionAdapter(context);
        adapter.setList(Arrays.asList(
                new Section("A", Arrays.asList(new Product(), new Product())),
                new Section("B", Collections.<Product>emptyList()),
                new Section("C", Collections.singletonList(new Product()))));

        // A, item, item, B, C, item: one header per section, no footers.
        assertEquals(6, adapter.getItemCount());
        // The view type values are read from the adapter rather than named, so the test only
        // relies on positions 0 and 1 having different types.
        int header = adapter.getItemViewType(0);
        int item = adapter.getItemViewType(1);
        assertTrue(header != item);
        int[] expected = {header, item, item, header, header, item};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], adapter.getItemViewType(i));
        }

        // A bare FrameLayout is enough of a parent for inflating the holder views.
        FrameLayout parent = new FrameLayout(context);
        assertTrue(adapter.onCreateViewHolder(parent, item) instanceof CountItemViewHolder);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, header);
        assertTrue(holder instanceof CountHeaderViewHolder);
        // Position 4 is section C's header: A takes positions 0 to 2, and B takes only 3.
        adapter.onBindViewHolder(holder, 4);
        assertEquals("C", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
    }
}
