// A plain stand-in for ShareSDK (not the vendor's code): sign-in completes as a local identity of
// the platform. Only the members the app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

/**
 * A sign-in platform. showUser signs in as this device's local identity of the platform: a user
 * id (and union id) stable for the platform name, a nickname, and an empty avatar URL.
 */
public class Platform {

    /** The action code of a user-info request. */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's client app is installed: there is none. */
    public boolean isClientValid() {
        return false;
    }

    /** Whether a sign-in is stored, from an earlier showUser. */
    public boolean isAuthValid() {
        String id = db.getUserId();
        return id != null && !id.isEmpty();
    }

    /** Client single sign-on: there is no client, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    /** Signs out: the stored user data is dropped. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Signs in as the local identity and reports its data to the listener on the main thread. */
    public void showUser(String account) {
        String id = UUID.nameUUIDFromBytes(("local-user:" + name).getBytes(StandardCharsets.UTF_8)).toString();
        String unionId = UUID.nameUUIDFromBytes(("local-union:" + name).getBytes(StandardCharsets.UTF_8)).toString();
        db.put(PlatformDb.USER_ID, id);
        db.put("unionid", unionId);
        db.put(PlatformDb.NICKNAME, name + "用户");
        db.put(PlatformDb.ICON, "");
        db.put(PlatformDb.GENDER, "");
        final HashMap<String, Object> res = new HashMap<>();
        res.put(PlatformDb.USER_ID, id);
        res.put(PlatformDb.NICKNAME, db.getUserName());
        res.put(PlatformDb.ICON, "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }
}
