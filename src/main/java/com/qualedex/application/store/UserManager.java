package com.qualedex.application.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualedex.application.model.SellerInfo;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.viewmodel.FollowManager;
import com.qualedex.component.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's session, kept in SharedPreferences so it survives a restart. The seller and supplier
 * info and the pending third-party identity live only as long as the process.
 */
public class UserManager {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER = "user";
    private static final String KEY_LAST_USERNAME = "last_username";
    private static final String KEY_ADDRESS_READONLY = "address_readonly";

    public SellerInfo sellerInfo;

    public SupplierInfo supplierInfo;

    private final SharedPreferences prefs;

    private User user;

    private ShareUser shareUser;

    public UserManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        user = JSONUtils.parseObject(prefs.getString(KEY_USER, null), User.class);
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return user != null ? user.getToken() : null;
    }

    /**
     * Stores the user who has just logged in (or whose data was refreshed) and tells the
     * listeners. A null user is ignored.
     */
    public void saveUser(User newUser) {
        if (newUser == null) {
            return;
        }
        boolean wasLogin = isLogin();
        user = newUser;
        SharedPreferences.Editor editor = prefs.edit().putString(KEY_USER, toJson(newUser));
        if (!TextUtils.isEmpty(newUser.getUsername())) {
            editor.putString(KEY_LAST_USERNAME, newUser.getUsername());
        }
        editor.apply();
        if (wasLogin) {
            FollowManager.getInstance().notifyUserInfoUpdated(newUser);
        } else {
            FollowManager.getInstance().notifyLoginStateChanged(isLogin());
        }
    }

    /**
     * Clears the session; the last user name stays to fill the login form.
     */
    public void logout() {
        boolean wasLogin = isLogin();
        user = null;
        shareUser = null;
        sellerInfo = null;
        supplierInfo = null;
        prefs.edit().remove(KEY_USER).remove(KEY_ADDRESS_READONLY).apply();
        if (wasLogin) {
            FollowManager.getInstance().notifyLoginStateChanged(false);
        }
    }

    public String getLastUsername() {
        return prefs.getString(KEY_LAST_USERNAME, null);
    }

    /**
     * The third-party identity waiting to be bound to an account.
     */
    public ShareUser getShareUser() {
        return shareUser;
    }

    public void setShareUser(ShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public boolean isAddressReadonly() {
        return prefs.getBoolean(KEY_ADDRESS_READONLY, false);
    }

    public void setAddressReadonly(boolean readonly) {
        prefs.edit().putBoolean(KEY_ADDRESS_READONLY, readonly).apply();
    }

    private static String toJson(User user) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUser_id());
            json.put("username", user.getUsername());
            json.put("type", user.getType());
            json.put("avatar", user.getAvatar());
            json.put("mobile", user.getMobile());
            json.put("mobileVerified", user.isMobileVerified());
            json.put("token", user.getToken());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
