package com.qualedex.application.model;

/**
 * A home banner; one without a picture is the native-ad slot.
 */
public class Advertisement {

    private String picture;
    private String redirect_type;
    private String redirect_value;
    private String url;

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
