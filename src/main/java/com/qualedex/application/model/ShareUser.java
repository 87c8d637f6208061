/*
 * Carries a third-party login identity, with a getter and a setter for each of its six fields.
 * UserManager holds at most one instance via setShareUser, keeps it only in memory and clears it
 * on logout, so the identity must be bound before the session ends or the process dies.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A third-party (WeChat/QQ) identity waiting to be bound to an account.
 */
public class ShareUser implements Serializable {

    /**
     * Fixed so that Java serialization does not derive an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String unionid;
    private String userName;
    private String userGender;
    private String userIcon;
    private String platformName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
