/*
 * Keeps messages on the device as one JSON array string under key "messages" in the private
 * preferences file "app_messages". Every public method except clear reads the whole list through
 * load, and insert and markRead write the whole list back through save. All public methods are
 * synchronized on the single INSTANCE, so one call's load-change-save cannot interleave with
 * another call. Readers pick messages by numeric type, where 0 means every type. A stored string
 * that will not parse makes every method but clear throw IllegalStateException until clear removes
 * it.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualedex.application.db.AppMessage;
import com.qualedex.application.db.AppMessageType;
import com.qualedex.component.app.LaraApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages kept on the device, stored as a JSON list in SharedPreferences "app_messages".
 */
public class AppMessageRepository {

    /**
     * The only instance, since the constructor is private.
     */
    public static final AppMessageRepository INSTANCE = new AppMessageRepository();

    private static final String KEY_MESSAGES = "messages";

    private AppMessageRepository() {
    }

    /**
     * Looked up on each call from the application context, so the repository holds no context of
     * its own.
     */
    private SharedPreferences preferences() {
        return LaraApplication.getContext().getSharedPreferences("app_messages", Context.MODE_PRIVATE);
    }

    /**
     * Keeps a newly arrived message.
     */
    public synchronized void insert(AppMessage message) {
        List<AppMessage> messages = load();
        // Appended after the stored messages whatever its insertDate is, with no duplicate check;
        // getMessages sorts, so stored order matters only for ties.
        messages.add(message);
        save(messages);
    }

    /**
     * The message of that type that arrived last, or null when there is none.
     */
    public synchronized AppMessage getLatestMessage(AppMessageType type) {
        AppMessage latest = null;
        for (AppMessage message : load()) {
            // The >= lets a later-stored message win a tie: two messages of that type both dated
            // 1000 return the one inserted second.
            if (message.getType() == type.getType()
                    && (latest == null || message.getInsertDate() >= latest.getInsertDate())) {
                latest = message;
            }
        }
        return latest;
    }

    /**
     * The kept messages of that type (every type when type is 0), newest first.
     */
    public synchronized List<AppMessage> getMessages(int type) {
        List<AppMessage> messages = new ArrayList<>();
        for (AppMessage message : load()) {
            if (type == 0 || message.getType() == type) {
                messages.add(message);
            }
        }
        // Long.compare avoids the overflow that subtracting two longs could cause; the sort is
        // stable, so equal dates keep their stored order.
        Collections.sort(messages, (a, b) -> Long.compare(b.getInsertDate(), a.getInsertDate()));
        return messages;
    }

    /**
     * Marks the kept messages of that type (every type when type is 0) as read.
     */
    public synchronized void markRead(int type) {
        List<AppMessage> messages = new ArrayList<>();
        for (AppMessage message : load()) {
            // A read flag is never cleared here. For example, markRead(3) sets an unread type-3
            // message to read and leaves an unread type-5 message unread, while markRead(0) sets
            // every message to read.
            boolean read = message.isRead() || type == 0 || message.getType() == type;
            // Each message is rebuilt with the same fields and the new flag, and the rebuilt list
            // replaces the stored one.
            messages.add(new AppMessage(message.getType(), message.getTitle(), message.getContent(),
                    message.getInsertDate(), read));
        }
        save(messages);
    }

    /**
     * Counts unread messages of every type, with no type filter.
     */
    public synchronized int getUnreadCount() {
        int count = 0;
        for (AppMessage message : load()) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes every kept message.
     */
    public synchronized void clear() {
        // Removing the key makes the next load return an empty list, and it also discards a stored
        // string that would not parse.
        preferences().edit().remove(KEY_MESSAGES).apply();
    }

    private List<AppMessage> load() {
        List<AppMessage> messages = new ArrayList<>();
        // Null when nothing has been saved yet or after clear, which gives an empty list.
        String json = preferences().getString(KEY_MESSAGES, null);
        if (json == null) {
            return messages;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Each entry must have type and insertDate, or getInt and getLong throw; title and
                // content default to "" and read defaults to false.
                messages.add(new AppMessage(item.getInt("type"), item.optString("title"), item.optString("content"),
                        item.getLong("insertDate"), item.optBoolean("read")));
            }
        } catch (JSONException e) {
            // One malformed entry fails the whole load rather than skipping that entry.
            throw new IllegalStateException("Stored messages unreadable", e);
        }
        return messages;
    }

    private void save(List<AppMessage> messages) {
        JSONArray array = new JSONArray();
        try {
            for (AppMessage message : messages) {
                JSONObject item = new JSONObject();
                item.put("type", message.getType());
                item.put("title", message.getTitle());
                item.put("content", message.getContent());
                item.put("insertDate", message.getInsertDate());
                item.put("read", message.isRead());
                array.put(item);
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need not handle JSONException.
            throw new IllegalStateException(e);
        }
        // The new array replaces the previous string whole; apply updates the in-memory
        // preferences at once, so the next load sees the change.
        preferences().edit().putString(KEY_MESSAGES, array.toString()).apply();
    }
}
