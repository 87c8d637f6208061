package click;

import logging.AppLogger;

/**
 * Records clicks in the app log.
 */
public class ClickHelper {

    private static final String TAG = "ClickHelper";

    /**
     * Records a click handled by the given listener.
     */
    public static void onClick(Object listener) {
        AppLogger.log(TAG, "click " + listener.getClass().getName());
    }
}
