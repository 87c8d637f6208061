/*
 * Carries a product's list fields and detail fields in one type. It is Serializable, and
 * serializing a product takes its Merchant along with the merchant's addresses and newest
 * products. Only brand, article_number, follow and checked have setters; the rest are filled from
 * outside and read through getters.
 */
package com.qualedex.application.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product as the lists and the detail show it.
 */
public class Product implements Serializable {

    /**
     * Kept at 1 for serialization compatibility, as in Merchant.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String brand;
    private String article_number;
    /**
     * Held as a string and never parsed here.
     */
    private String price;
    private String index_image;
    private boolean follow;
    private List<String> list_tag;
    /**
     * state and popularity are ints that read 0 when unset.
     */
    private int state;
    private int popularity;
    private boolean is_hide_stats;
    private String follow_time;
    /**
     * Like follow, checked has a setter, so it can change after loading.
     */
    private boolean checked;
    // The detail's own fields (product/detail); the lists leave them out.
    private String title;
    private String create_time;
    /**
     * images and support_tags are lists of strings that stay null when absent.
     */
    private List<String> images;
    private String video;
    private String content;
    private List<PropsBean> params;
    private List<ProductKucunSkus> skus;
    private List<String> support_tags;
    private List<ProductDownloadLog> download_log;
    /**
     * Serializing a product serializes this Merchant and its addresses too.
     */
    private Merchant merchant;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * brand and article_number are the only text fields with setters.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArticle_number() {
        return article_number;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public String getPrice() {
        return price;
    }

    public String getIndex_image() {
        return index_image;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<String> getList_tag() {
        return list_tag;
    }

    public int getState() {
        return state;
    }

    public int getPopularity() {
        return popularity;
    }

    public boolean is_hide_stats() {
        return is_hide_stats;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideo() {
        return video;
    }

    public String getContent() {
        return content;
    }

    public List<PropsBean> getParams() {
        return params;
    }

    public List<ProductKucunSkus> getSkus() {
        return skus;
    }

    public List<String> getSupport_tags() {
        return support_tags;
    }

    public List<ProductDownloadLog> getDownload_log() {
        return download_log;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * One product parameter: name and value.
     */
    public static class PropsBean implements Serializable {

        /**
         * Needed for serializing params, a list of these inside Product.
         */
        private static final long serialVersionUID = 1L;

        private String pname;
        private String vname;

        public String getPname() {
            return pname;
        }

        public String getVname() {
            return vname;
        }
    }

    /**
     * A place a product can be published to; pictureRes is the local icon when picture is empty.
     */
    public static class PublishBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title;
        private String picture;
        /**
         * Defaults to 0, since the class has no constructor or setters.
         */
        private int pictureRes;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public int getPictureRes() {
            return pictureRes;
        }
    }
}
