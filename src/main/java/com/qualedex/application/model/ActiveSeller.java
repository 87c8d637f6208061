/*
 * Holds a seller's nickname, count and level, all as strings; with no constructor or setters, only
 * reflection fills them.
 */
package com.qualedex.application.model;

/**
 * A seller active on a merchant's products.
 */
public class ActiveSeller {

    private String auth_user_nick;
    private String num;
    private String level;

    public String getAuth_user_nick() {
        return auth_user_nick;
    }

    public String getNum() {
        return num;
    }

    public String getLevel() {
        return level;
    }
}
