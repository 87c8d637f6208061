/*
 * Holds a courier's id, title, contact and phone, all as strings with read-only getters; nothing
 * in the class sets them.
 */
package com.qualedex.application.model;

/**
 * A courier company or agent.
 */
public class Express {

    private String id;
    private String title;
    private String contact;
    private String phone;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }
}
