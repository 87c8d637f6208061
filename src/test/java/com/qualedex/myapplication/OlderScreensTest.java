package com.qualedex.myapplication;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens of the older version that stay in the build open (they have no route).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void testScreenOpens() {
        Activity activity = Robolectric.buildActivity(com.qualedex.myapplication.ui.search.Test.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
