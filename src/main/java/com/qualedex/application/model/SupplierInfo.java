/*
 * Merchant store profile for the personal center: identity and contact strings, badge flags,
 * counters and expiry markers, plus a list of operator entries. UserManager keeps one instance in
 * its public supplierInfo field only for the life of the process and sets it to null on logout.
 * Every member is read-only through getters.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * A merchant's own store data for the personal center.
 */
public class SupplierInfo {

    private String uid;
    private String avatar;
    private String title;
    private String mobile;
    private String qq;
    private boolean address_is_readonly;
    /**
     * is_supply, is_inside and the two expiry markers are ints, not booleans, so each defaults to
     * 0 when unset while the boolean flags default to false.
     */
    private int is_supply;
    private boolean is_advance;
    private boolean is_star;
    private boolean is_gold_medal;
    private boolean is_certified;
    private int daifaNum;
    private int productNum;
    private int sellerNum;
    private int followNum;
    private int is_inside;
    private boolean display_huoyuanwai;
    private boolean newbie;
    /**
     * null when never set; callers must check before iterating.
     */
    private List<MarketPersonalInfo> operator_manage_list;
    private int id_card_is_expired;
    private int license_is_expired;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public boolean isAddress_is_readonly() {
        return address_is_readonly;
    }

    public int getIs_supply() {
        return is_supply;
    }

    /**
     * Boolean fields use is-prefixed getters, which with names already starting with is gives
     * isIs_advance and similar.
     */
    public boolean isIs_advance() {
        return is_advance;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public boolean isIs_gold_medal() {
        return is_gold_medal;
    }

    public boolean isIs_certified() {
        return is_certified;
    }

    public int getDaifaNum() {
        return daifaNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIs_inside() {
        return is_inside;
    }

    public boolean isDisplay_huoyuanwai() {
        return display_huoyuanwai;
    }

    public boolean isNewbie() {
        return newbie;
    }

    public List<MarketPersonalInfo> getOperator_manage_list() {
        return operator_manage_list;
    }

    public int getId_card_is_expired() {
        return id_card_is_expired;
    }

    public int getLicense_is_expired() {
        return license_is_expired;
    }
}
