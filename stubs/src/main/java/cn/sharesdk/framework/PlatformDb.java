// A plain stand-in for ShareSDK (not the vendor's code): sign-in completes as a local identity of
// the platform. Only the members the app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's data on a platform; empty until sign-in completes. */
public class PlatformDb {

    static final String USER_ID = "userID";
    static final String NICKNAME = "nickname";
    static final String ICON = "icon";
    static final String GENDER = "gender";

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }

    public String getUserId() {
        return get(USER_ID);
    }

    public String getUserName() {
        return get(NICKNAME);
    }

    public String getUserIcon() {
        return get(ICON);
    }

    public String getUserGender() {
        return get(GENDER);
    }
}
