/*
 * Holds one grid icon's strings and a flag, all read-only with no setters.
 */
package com.qualedex.application.model;

/**
 * One icon of the home function grid.
 */
public class IcoItems {

    private String title;
    private String picture;
    private String type;
    private String data;
    /**
     * An int, not a boolean; it reads 0 when the field was never filled.
     */
    private int is_show_category;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public int getIs_show_category() {
        return is_show_category;
    }
}
