/*
 * Drives the launcher screen under Robolectric and checks both ways it hands over to the main
 * screen. With the guide flag already stored, it first shows one ad view and starts the main
 * screen only after a delay. With no flag stored, it starts the guide and the main screen at once
 * and finishes. The second test then opens the guide with the intent the splash sent, jumps to its
 * last page and checks that the open button finishes it. Main-looper time moves only when the test
 * idles the looper, so delayed work runs exactly where the test allows it.
 */
package com.qualedex.application.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.qualedex.application.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import cn.k3.bao66.R;
import utils.SpUtils;

/** The launcher leads to the main screen: through the splash ad, or on the first run the guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashAdThenMainScreen() {
        // Stored before the activity is built, so whatever the splash reads during setup already
        // sees the guide as shown.
        SpUtils.putString("guide_shown", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main-looper tasks that are due now, so work posted during setup has happened
        // before the checks, but delayed work has not.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.adContainer)).getChildCount());
        // Nothing is started yet: the main screen waits behind the ad.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the looper clock by four seconds lets the delayed start run, so the test
        // relies on that delay being no longer than four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGuideOverMainScreen() {
        // No guide flag is stored in this test, so the first-run path is taken.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric hands the started intents back newest first: the guide, then the main screen.
        ShadowActivity shadow = shadowOf(splash);
        Intent guideIntent = shadow.getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The guide is built from the exact intent the splash sent, so any extras it carries reach
        // it as they would on a device.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.contentViewPager);
        // Index of the last page, for example 2 when the adapter has 3 pages.
        int last = pager.getAdapter().getItemCount() - 1;
        // Passing false jumps straight to the page without a smooth scroll, so no animation has to
        // be waited for.
        pager.setCurrentItem(last, false);
        // Idling lets ViewPager2 create and attach the fragment for the newly shown page before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags its fragments "f" plus the item id, and with default ids equal
        // to positions the last of three pages is "f2".
        View open = guide.getSupportFragmentManager().findFragmentByTag("f" + last).requireView()
                .findViewById(R.id.btnOpen);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        // Clicking open finishes the guide, which leaves the main screen that the splash started
        // earlier.
        assertTrue(guide.isFinishing());
    }
}
