/*
 * Checks the AppMessageRepository singleton under Robolectric with LaraApplication: latest message
 * per type, unread count across types, and clearing.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualedex.application.db.AppMessage;
import com.qualedex.application.db.AppMessageType;
import com.qualedex.component.app.LaraApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LaraApplication.class)
public class AppMessageRepositoryTest {

    @Test
    public void keepsLatestOfTypeAndCountsUnreadUntilCleared() {
        AppMessageRepository repository = AppMessageRepository.INSTANCE;
        // The test relies on the repository being empty at the start.
        assertNull(repository.getLatestMessage(AppMessageType.System));

        int system = AppMessageType.System.getType();
        // Timestamps run 1000, 3000, 5000 (type 2) and 2000 (read). t4 is inserted last but is not
        // the latest, so "latest" goes by time, not by insertion order. The unread count is 3
        // because t1, t2 and t3 are unread across both types.
        repository.insert(new AppMessage(system, "t1", "older", 1000L, false));
        repository.insert(new AppMessage(system, "t2", "newer", 3000L, false));
        repository.insert(new AppMessage(2, "t3", "other type", 5000L, false));
        repository.insert(new AppMessage(system, "t4", "read", 2000L, true));

        assertEquals("newer", repository.getLatestMessage(AppMessageType.System).getContent());
        assertEquals(3, repository.getUnreadCount());

        repository.clear();
        assertEquals(0, repository.getUnreadCount());
        assertNull(repository.getLatestMessage(AppMessageType.System));
    }
}
