package logging;

import android.util.Log;

/**
 * The app's one logger, over android.util.Log. Every message goes to the log under the caller's
 * tag.
 */
public class AppLogger {

    /**
     * A plain debug message.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * An error with its stack trace.
     */
    public static void log(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
