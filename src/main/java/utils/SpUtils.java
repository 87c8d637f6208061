/*
 * Stores string settings in one private SharedPreferences file of the application context, which
 * is fetched anew on every call.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualedex.component.app.LaraApplication;

/**
 * Small settings kept on the device (SharedPreferences "app_settings").
 */
public class SpUtils {

    private static SharedPreferences preferences() {
        return LaraApplication.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences().edit().putString(key, value).apply();
    }
}
