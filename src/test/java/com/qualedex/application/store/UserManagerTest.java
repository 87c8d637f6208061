/*
 * Checks that a UserManager's login persists: a fresh instance on the same context sees the saved
 * user and token, and after logout a fresh instance sees no user but still keeps the last
 * username.
 */
package com.qualedex.application.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qualedex.application.model.User;
import com.qualedex.component.utils.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void sessionSurvivesARestartAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager before = new UserManager(context);
        assertFalse(before.isLogin());
        // The type 1 and token tk7 given here are the values read back after the restart.
        before.saveUser(JSONUtils.parseObject(
                "{\"user_id\":\"7\",\"username\":\"seller7\",\"type\":1,\"token\":\"tk7\"}", User.class));

        // A new manager reads what the previous run left in SharedPreferences.
        UserManager restarted = new UserManager(context);
        assertTrue(restarted.isLogin());
        assertEquals("7", restarted.getUser().getUser_id());
        assertEquals(1, restarted.getUser().getType());
        assertEquals("tk7", restarted.getToken());

        restarted.logout();
        UserManager after = new UserManager(context);
        assertFalse(after.isLogin());
        assertNull(after.getUser());
        // logout clears the session, yet the username saved before it must stay readable.
        assertEquals("seller7", after.getLastUsername());
    }
}
