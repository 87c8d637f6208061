package com.qualedex.application.model;

/**
 * A tool entry of the personal center: from the server with an image, or local with an icon.
 */
public class ItemsBean {

    private String title;
    private String img;
    private int iconRes;
    private String url;

    public ItemsBean() {
    }

    public ItemsBean(String title, int iconRes, String url) {
        this.title = title;
        this.iconRes = iconRes;
        this.url = url;
    }

    /**
     * An entry whose icon is an image URL.
     */
    public ItemsBean(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getUrl() {
        return url;
    }
}
