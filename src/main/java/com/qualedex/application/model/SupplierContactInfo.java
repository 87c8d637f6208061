/*
 * Contact channels of a merchant, all strings, plus a retry delay.
 */
package com.qualedex.application.model;

/**
 * A merchant's contact; retry_after (seconds) comes with a rate-limit answer.
 */
public class SupplierContactInfo {

    private String mobile;
    private String phone;
    private String qq;
    private String wx;
    /**
     * Stays 0, the Java default, when no delay was supplied.
     */
    private int retry_after;

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getWx() {
        return wx;
    }

    public int getRetry_after() {
        return retry_after;
    }
}
