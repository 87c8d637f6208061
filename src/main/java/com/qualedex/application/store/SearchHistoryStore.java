package com.qualedex.application.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualedex.component.utils.JSONUtils;

import org.json.JSONArray;

import java.util.List;

/**
 * The user's search history as last read from the server, kept on the device.
 */
public class SearchHistoryStore {

    private static final String PREFS_NAME = "search_history";
    private static final String KEY_HISTORY = "history";

    private final SharedPreferences prefs;

    public SearchHistoryStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(List<String> history) {
        prefs.edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    /**
     * An empty list when nothing was saved.
     */
    public List<String> load() {
        return JSONUtils.parseArray(prefs.getString(KEY_HISTORY, null), String.class);
    }
}
