/*
 * Logged-in user record. UserManager writes it to preferences by hand under the keys user_id,
 * username, type, avatar, mobile, mobileVerified and token, and reads it back with JSONUtils, so
 * renaming a field breaks restoring a stored session.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * The logged-in user; token is sent with every request.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private String user_id;
    private String username;
    private int type;
    private String avatar;
    private String mobile;
    private boolean mobileVerified;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The only setter; the change stays in memory until saveUser persists it.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public String getToken() {
        return token;
    }
}
