/*
 * Holds a login device's id, name, address and time, all as text; time is not parsed into a date
 * here.
 */
package com.qualedex.application.model;

/**
 * A device the account logged in on.
 */
public class LoginDevice {

    private String id;
    private String name;
    private String address;
    private String time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }
}
