/*
 * Holds two strings, title and contact, each null until filled by reflection.
 */
package com.qualedex.application.model;

/**
 * A dropshipping agent.
 */
public class Daifa {

    private String title;
    private String contact;

    public String getTitle() {
        return title;
    }

    public String getContact() {
        return contact;
    }
}
