package com.qualedex.application.model;

/**
 * A market staff member shown to a merchant.
 */
public class MarketPersonalInfo {

    private String name;
    private String mobile;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
