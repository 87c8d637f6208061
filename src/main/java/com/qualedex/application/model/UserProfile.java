package com.qualedex.application.model;

/**
 * The user's profile as the profile screens show and edit it. For a merchant, qq, phone, brand,
 * address and wechat are its store's.
 */
public class UserProfile {

    private String user_id;
    private String username;
    private int type;
    private String avatar;
    private String mobile;
    private String nickname;
    /** "1" male, "2" female, "" not set. */
    private String gender;
    private String email;
    private String qq;
    private String phone;
    private String brand;
    private String netstore;
    private String address;
    private String wechat;
    private boolean address_is_readonly;
    /** Name changes left in the current 30 days, and the days until the next is allowed. */
    private int name_modify_count;
    private int name_modify_wait;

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

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }

    public String getBrand() {
        return brand;
    }

    public String getNetstore() {
        return netstore;
    }

    public String getAddress() {
        return address;
    }

    public String getWechat() {
        return wechat;
    }

    public boolean isAddress_is_readonly() {
        return address_is_readonly;
    }

    public int getName_modify_count() {
        return name_modify_count;
    }

    public int getName_modify_wait() {
        return name_modify_wait;
    }
}
