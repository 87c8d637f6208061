package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the lists show them, in the device's time zone.
 */
public class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Whether time (ms) falls on the current calendar day.
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * time (ms) in the pattern, e.g. "HH:mm" gives "09:05".
     */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The current time in the pattern.
     */
    public static String format(String pattern) {
        return format(currentTimeMillis(), pattern);
    }

    /**
     * Rewrites date from one pattern into another, e.g. "2024-05-01 10:20:30" from
     * "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" gives "2024-05-01". Text that does not match the first
     * pattern is returned as it is, null as "".
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
