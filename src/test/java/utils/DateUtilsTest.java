/*
 * Checks DateUtils: isToday for now and for two days back, format of a millisecond time by
 * pattern, and formatDate converting between patterns.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void messageTimesShowTimeTodayAndDateBefore() {
        assertTrue(DateUtils.isToday(System.currentTimeMillis()));
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_YEAR, -2);
        assertFalse(DateUtils.isToday(twoDaysAgo.getTimeInMillis()));

        Calendar time = Calendar.getInstance();
        // Milliseconds keep their value from getInstance, but neither pattern shows them.
        time.set(2024, Calendar.MAY, 1, 9, 5, 0);
        assertEquals("09:05", DateUtils.format(time.getTimeInMillis(), "HH:mm"));
        assertEquals("2024-05-01 09:05", DateUtils.format(time.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void followTimeKeepsTheDate() {
        assertEquals("2024-05-01", DateUtils.formatDate("2024-05-01 10:20:30", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // A string that does not match the input pattern comes back unchanged.
        assertEquals("yesterday", DateUtils.formatDate("yesterday", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }
}
