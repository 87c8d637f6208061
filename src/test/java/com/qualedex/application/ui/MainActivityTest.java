/*
 * Drives the main screen under Robolectric against the stub server base class. It taps each bottom
 * tab and checks the pager page and the resumed fragment, and checks the timed visibility of the
 * service button's two forms. It also sends two back key presses, and launches with a view intent
 * to compare the activity it starts with the one Navigator builds. Each test launches its own
 * MainActivity and advances the main looper by hand, so posted and delayed work runs only when
 * idle or idleFor is called.
 */
package com.qualedex.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.StubServerTest;
import com.qualedex.application.ui.home.HomeFragment;
import com.qualedex.application.ui.merchant.MerchantFragment;
import com.qualedex.application.ui.mine.PersonalCenterFragment;
import com.qualedex.application.ui.product.NewFragment;
import com.qualedex.application.ui.product.ProductFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.k3.bao66.R;
import navigation.Navigator;

/** The main screen: its bottom tabs, the double back press, deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubServerTest {

    @Test
    public void eachTabShowsItsPage() {
        // A null intent starts the screen with no deep link, unlike the last test.
        MainActivity main = launch(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        ViewPager2 pager = main.findViewById(R.id.contentViewPager);
        int[] tabs = {R.id.home, R.id.new_product, R.id.product, R.id.merchant, R.id.me};
        Class<?>[] pages = {HomeFragment.class, NewFragment.class, ProductFragment.class,
                MerchantFragment.class, PersonalCenterFragment.class};
        // From the last tab back to the first, so every tap changes the page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            nav.findViewById(tabs[i]).performClick();
            // Runs the work the click posted to the main looper before the pager and fragment are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // Tab order and pager position agree: tab i is page i.
            assertEquals(i, pager.getCurrentItem());
            assertEquals(tabs[i], nav.getSelectedItemId());
            // The pager's adapter tags each page "f" + position; only the shown one is resumed.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
        }
    }

    @Test
    public void serviceButtonCollapsesOnHomeAndStaysHiddenElsewhere() {
        MainActivity main = launch(MainActivity.class, null);
        View expanded = main.findViewById(R.id.btnService);
        View collapsed = main.findViewById(R.id.tvService);
        // Tapping the collapsed form shows the expanded button at once, with no idling, and
        // schedules its later collapse.
        collapsed.performClick();
        assertEquals(View.VISIBLE, expanded.getVisibility());
        // Another tab before the pending collapse: both stay hidden after it was due.
        main.findViewById(R.id.new_product).performClick();
        // Six seconds passes the five-second collapse delay, so the delayed work has run by the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, expanded.getVisibility());
        assertEquals(View.GONE, collapsed.getVisibility());
        // Home shows the collapsed tab; expanded, it collapses again after 5 s.
        main.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, collapsed.getVisibility());
        collapsed.performClick();
        assertEquals(View.VISIBLE, expanded.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, expanded.getVisibility());
        // After the collapse the collapsed form comes back, because home is still the current tab.
        assertEquals(View.VISIBLE, collapsed.getVisibility());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        MainActivity main = launch(MainActivity.class, null);
        // Only ACTION_DOWN events are sent; the first press leaves the screen open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // No looper time passes between the presses, so the second one falls inside the
        // three-second window.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void viewIntentOpensItsDeepLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bao66://product?value=1"));
        MainActivity main = launch(MainActivity.class, link);
        // Taken off the queue before calling Navigator, which starts its own activity on the same
        // shadow queue.
        Intent opened = shadowOf(main).getNextStartedActivity();
        Navigator.toProductDetail(main, "1");
        Intent productDetail = shadowOf(main).getNextStartedActivity();
        // Comparing toUri(0) strings checks action, data, component and extras together, since
        // Intent does not define value equality.
        assertEquals(productDetail.toUri(0), opened.toUri(0));
    }
}
