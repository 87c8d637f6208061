/*
 * Exercises the home tab of MainActivity against the stub server. It compares the product feed
 * with a direct ProductListRequest, checks that the follow button writes through to the server,
 * refreshes with a shortened product list, opens the product list from a function icon, and shows
 * stored messages newest first. showHome must run before feedView, feed or shownProducts, because
 * they read the HomeFragment it stores. login saves the user from a password login request
 * straight into the user manager, with no screen involved.
 */
package com.qualedex.application.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.db.AppMessage;
import com.qualedex.application.db.AppMessageType;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.message.MessageAdapter;
import com.qualedex.application.ui.message.MessageListActivity;
import com.qualedex.application.ui.product.ProductListActivity;
import com.qualedex.stub.StubState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.ProductListRequest;
import cn.k3.bao66.R;
import homedata.HomeItem;
import repository.AppMessageRepository;
import request.PasswordLoginRequest;

/**
 * The home tab of the main screen against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends StubServerTest {

    private MainActivity main;
    private HomeFragment home;

    /** The main screen, on its first tab. */
    private void showHome() {
        main = launch(MainActivity.class, null);
        // Page 0 of the main pager carries the tag f0, which is the home tab.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private void login() {
        // Saving the returned user marks the app as logged in without going through the login
        // screen.
        K3Application.getInstance().getUserManager().saveUser(call(new PasswordLoginRequest("seller01", "123456")));
    }

    private RecyclerView feedView() {
        return home.requireView().findViewById(R.id.recyclerView);
    }

    private HomeProductAdapter feed() {
        return (HomeProductAdapter) feedView().getAdapter();
    }

    /** The server's products in the feed (the placeholders have no id). */
    private List<Product> shownProducts() {
        List<Product> products = new ArrayList<>();
        for (HomeItem item : feed().getData()) {
            // Type 1 rows hold products; rows whose product has a null id are placeholders and are
            // skipped, so the list keeps only server products, in feed order.
            if (item.getType() == 1 && item.getProduct().getId() != null) {
                products.add(item.getProduct());
            }
        }
        return products;
    }

    private static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<>();
        for (Product product : products) {
            ids.add(product.getId());
        }
        return ids;
    }

    private Product onServer(String id) {
        // This is the same first page of 19 that the feed comparison uses; an id beyond that page
        // ends in the AssertionError below.
        for (Product product : call(new ProductListRequest(1, 1, null, null, null, null, 19)).getList()) {
            if (product.getId().equals(id)) {
                return product;
            }
        }
        throw new AssertionError("not on the server: " + id);
    }

    @Test
    public void showsServerProductsAndFollowTogglesOnServer() {
        showHome();
        login();
        waitFor("products", () -> !shownProducts().isEmpty());
        Group<Product> page = call(new ProductListRequest(1, 1, null, null, null, null, 19));
        // Comparing id lists checks both which products are shown and their order.
        assertEquals(ids(page.getList()), ids(shownProducts()));

        int position = 0;
        // Skips the leading non-product rows, such as the banner, to find the first product row;
        // the wait above ensures that one exists.
        while (feed().getItem(position).getType() != 1) {
            position++;
        }
        Product product = feed().getItem(position).getProduct();
        assertFalse(onServer(product.getId()).isFollow());
        RecyclerView list = feedView();
        // Under Robolectric the list has no size until it is measured and laid out, so there is no
        // view holder for the position; an area of 1080 by 4000 is tall enough to bind the first
        // product row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(product.getBrand(), ((TextView) cell.findViewById(R.id.tv_brand)).getText().toString());
        cell.findViewById(R.id.btn_follow).performClick();
        // The click changes the feed's own Product object, so the wait reads isFollow on that
        // object before the server is asked.
        waitFor("follow", product::isFollow);
        assertTrue(onServer(product.getId()).isFollow());
    }

    @Test
    public void shortFirstPageStillShowsAfterPullToRefresh() {
        showHome();
        // Both the products and the first quick zone must have loaded, so the refresh replaces a
        // full feed.
        waitFor("products and adverts", () -> !shownProducts().isEmpty() && feed().getQuickZone(0) != null);
        // Cuts the stub server's products down to three, so the refreshed first page is short.
        StubState.keepProducts(server, 3);
        SmartRefreshLayout refreshLayout = home.requireView().findViewById(R.id.homeRefreshLayout);
        refreshLayout.autoRefresh();
        waitFor("short page", () -> {
            // Each check advances the main looper by 100 ms, so the refresh and its posted work
            // can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownProducts().size() == 3;
        });
        // The banner row still leads the feed; the quick zone would fall past the short page's end.
        assertEquals(2, feed().getData().get(0).getType());
    }

    @Test
    public void functionIconOpensItsScreen() {
        showHome();
        login();
        ViewGroup grid = home.requireView().findViewById(R.id.tagGridView);
        // The second icon of the seed is the 连衣裙 product list.
        waitFor("icons", () -> "连衣裙".equals(((TextView) ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getChildAt(1)).getText().toString()));
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        Intent started;
        // Other started intents may come first on the application's queue, so intents are taken
        // until the product list one; if the queue runs out, started is null and the loop
        // condition throws.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!ProductListActivity.class.getName().equals(started.getComponent().getClassName()));
        // The icon's value reaches the list screen as the data string extra.
        assertEquals("1", started.getStringExtra("data"));
    }

    @Test
    public void messageListShowsStoredMessagesNewestFirst() {
        int system = AppMessageType.System.getType();
        // Inserted out of time order, with timestamps 1000, 3000 and 2000, so the order shown has
        // to come from the timestamps and not from the insert order.
        AppMessageRepository.INSTANCE.insert(new AppMessage(system, "t1", "oldest", 1000L, false));
        AppMessageRepository.INSTANCE.insert(new AppMessage(system, "t3", "newest", 3000L, false));
        AppMessageRepository.INSTANCE.insert(new AppMessage(system, "t2", "middle", 2000L, false));
        showHome();
        // The notice line on home shows the content of the newest message.
        assertEquals("newest", ((TextView) home.requireView().findViewById(R.id.tv_notice_content)).getText().toString());

        home.requireView().findViewById(R.id.btn_more_notice).performClick();
        MessageListActivity messages = next(MessageListActivity.class);
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) messages.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("t3", adapter.getItem(0).getTitle());
        assertEquals("t2", adapter.getItem(1).getTitle());
        assertEquals("t1", adapter.getItem(2).getTitle());
        // Opening the list leaves no unread messages, although all three were stored as unread.
        assertEquals(0, AppMessageRepository.INSTANCE.getUnreadCount());
    }
}
