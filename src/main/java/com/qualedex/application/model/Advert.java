/*
 * Holds one advert's fields as strings, read through getters only; nothing here sets them, so they
 * stay null unless filled by reflection.
 */
package com.qualedex.application.model;

/**
 * An advert in a home channel (banner row or quick zone).
 */
public class Advert {

    private String id;
    private String title;
    private String picture;
    /**
     * redirect_type and redirect_value come as a pair of strings; no parsing of either happens
     * here.
     */
    private String redirect_type;
    private String redirect_value;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getRedirect_value() {
        return redirect_value;
    }

    public String getUrl() {
        return url;
    }
}
