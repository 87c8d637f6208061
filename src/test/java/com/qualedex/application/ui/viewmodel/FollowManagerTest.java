/*
 * Checks that FollowManager spreads a follow change to the product view model and into the
 * application's follow cache. It also checks that saving a logged-in user sends a login signal,
 * resets the cached follow states and pushes an empty id to the product data. Observers are
 * attached with observeForever, so LiveData delivers values without any lifecycle owner. The
 * second test builds a view model directly and removes it from the shared manager's listeners in a
 * finally block.
 */
package com.qualedex.application.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.component.utils.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowManagerTest {

    @Test
    public void followAndLoginChangesReachTheListeningViewModels() {
        List<String> changed = new ArrayList<>();
        // Every value the product LiveData emits is appended, so the last entry is the latest
        // change.
        K3UIKit.getViewModel(ProductViewModel.class).getProductData().observeForever(changed::add);
        List<Object> loginSignals = new ArrayList<>();
        K3UIKit.getViewModel(UserViewModel.class).getLoginStateData().observeForever(loginSignals::add);

        // This change is checked without idling the looper, so both the product data and the cache
        // must be updated synchronously.
        FollowManager.getInstance().notifyFollowChanged("p9", 1);
        assertEquals("p9", changed.get(changed.size() - 1));
        assertEquals(1, K3Application.getInstance().getFollowCache().getFollowStatus("p9"));

        K3Application.getInstance().getUserManager().saveUser(
                JSONUtils.parseObject("{\"user_id\":\"3\",\"token\":\"tk3\"}", User.class));
        // The login signal is only read after idling, so the test also covers a delivery that is
        // posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginSignals.get(loginSignals.size() - 1) != null);
        // A login clears the follow states of the previous user and redraws the lists.
        assertEquals(0, K3Application.getInstance().getFollowCache().getFollowStatus("p9"));
        // An empty id is what the product data carries after a login, rather than any single
        // product id.
        assertEquals("", changed.get(changed.size() - 1));
    }

    @Test
    public void aFollowChangeBeforeAnyoneObservesPassesQuietly() {
        // The finally block removes this model from both listener lists of the FollowManager
        // singleton, so later tests do not call into it.
        ProductViewModel model = new ProductViewModel();
        try {
            // No one observes this model's LiveData, and the change must still reach the cache
            // without throwing.
            FollowManager.getInstance().notifyFollowChanged("p8", 1);
            assertEquals(1, K3Application.getInstance().getFollowCache().getFollowStatus("p8"));
        } finally {
            FollowManager.getInstance().removeProductChangeListener(model);
            FollowManager.getInstance().removeUserStateListener(model);
        }
    }
}
