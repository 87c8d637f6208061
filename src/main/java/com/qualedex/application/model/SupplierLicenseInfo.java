/*
 * Business licence details of a merchant, read-only, with a fixed serialization id so it can be
 * passed through Java serialization.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A merchant's business licence.
 */
public class SupplierLicenseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;
    private String title;
    private String license_no;
    private String license_pic;
    private String legal_person;
    private String address;
    /**
     * Kept as the raw string; nothing here parses it or checks it against the current date.
     */
    private String expire_time;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getLicense_no() {
        return license_no;
    }

    public String getLicense_pic() {
        return license_pic;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public String getAddress() {
        return address;
    }

    public String getExpire_time() {
        return expire_time;
    }
}
