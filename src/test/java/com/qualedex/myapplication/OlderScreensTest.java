/*
 * Opens screens from an older part of the app and checks that they start: one simply does not
 * finish at once, and the other fills its product list from the stub server prepared by
 * StubServerTest. launch and waitFor come from that base class.
 */
package com.qualedex.myapplication;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.StubServerTest;
import com.qualedex.myapplication.ui.product.ProductListNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.k3.bao66.R;

/**
 * The screens of the older version that stay in the build open (they have no route).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends StubServerTest {

    @Test
    public void testScreenOpens() {
        // Fully qualified because the activity's simple name, Test, clashes with the JUnit Test
        // annotation imported here.
        Activity activity = Robolectric.buildActivity(com.qualedex.myapplication.ui.search.Test.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newProductListOpensWithTheServersProducts() {
        ProductListNewActivity activity = launch(ProductListNewActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.xRecyclerView);
        // Waits until the list holds more than one row, which shows the server's products arrived;
        // the label names what is being awaited.
        waitFor("products", () -> list.getAdapter().getItemCount() > 1);
    }
}
