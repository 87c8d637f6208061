package com.qualedex.application.util;

import android.app.Activity;
import android.content.Context;

import logging.AppLogger;

/**
 * Usage events: each one is written to the app log under the tag "Analytics".
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void onEvent(Context context, String eventId) {
        AppLogger.info(TAG, "event " + eventId);
    }

    /**
     * An event with one value, e.g. the chosen sort key or the tapped entry's title.
     */
    public static void onEventValue(Context context, String eventId, String value) {
        AppLogger.info(TAG, "event " + eventId + " = " + value);
    }

    public static void reportError(Context context, String error) {
        AppLogger.warn(TAG, "error " + error);
    }

    public static void onPageStart(String page) {
        AppLogger.info(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        AppLogger.info(TAG, "page end " + page);
    }

    public static void onResume(Activity activity) {
        AppLogger.info(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        AppLogger.info(TAG, "pause " + activity.getClass().getSimpleName());
    }
}
