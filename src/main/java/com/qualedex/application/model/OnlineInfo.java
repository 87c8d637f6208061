/*
 * Holds a QQ number and a mobile number as strings, each null until filled.
 */
package com.qualedex.application.model;

/**
 * The merchant's service contact.
 */
public class OnlineInfo {

    private String qq;
    private String mobile;

    public String getQq() {
        return qq;
    }

    public String getMobile() {
        return mobile;
    }
}
