/*
 * Holds a photographer's details as strings plus one boolean, and is Serializable so it can be
 * passed whole; with no setters, its fields are filled only by reflection.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A photographer.
 */
public class Photography implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;
    private String avatar;
    private String title;
    private String address;
    private String phone;
    private String qq;
    /**
     * Defaults to false when never filled; certified_type beside it stays plain text.
     */
    private boolean can_view;
    private String certified_type;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public boolean isCan_view() {
        return can_view;
    }

    public String getCertified_type() {
        return certified_type;
    }
}
