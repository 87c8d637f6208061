/*
 * Describes one merchant with its addresses and newest products, and is Serializable so the whole
 * object, including each MapAddress and NewProductBean, can be passed in one piece. Most fields
 * have only getters and are filled from outside by reflection; uid, follow and checked also have
 * setters, so those three can change after loading. getFirstAddress is the one derived value,
 * built from the address list.
 */
package com.qualedex.application.model;

import com.qualedex.application.map.MapAddress;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant (supplier) as the lists and the detail show it.
 */
public class Merchant implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay readable as long as field changes keep the class
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String uid;
    private String title;
    private String brand;
    private String avatar;
    private String level_pic;
    /**
     * May be null or empty; getFirstAddress handles both.
     */
    private List<MapAddress> address;
    /**
     * is_supply is an int while the other flags are booleans, so it reads 0 when unset.
     */
    private int is_supply;
    private boolean is_star;
    private boolean is_advance;
    private boolean is_gold_medal;
    private boolean is_certified;
    private String history_title;
    private String history_brand;
    private String third_app;
    private String qq;
    private String phone;
    private int productNum;
    private int sellerNum;
    private String enter_time;
    private List<NewProductBean> newProduct;
    private int shelf_num;
    private int unshelve_num;
    private boolean follow;
    private boolean checked;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel_pic() {
        return level_pic;
    }

    public List<MapAddress> getAddress() {
        return address;
    }

    public int getIs_supply() {
        return is_supply;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public boolean isIs_advance() {
        return is_advance;
    }

    public boolean isIs_gold_medal() {
        return is_gold_medal;
    }

    public boolean isIs_certified() {
        return is_certified;
    }

    public String getHistory_title() {
        return history_title;
    }

    public String getHistory_brand() {
        return history_brand;
    }

    public String getThird_app() {
        return third_app;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public List<NewProductBean> getNewProduct() {
        return newProduct;
    }

    public int getShelf_num() {
        return shelf_num;
    }

    public int getUnshelve_num() {
        return unshelve_num;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One of the merchant's newest products.
     */
    public static class NewProductBean implements Serializable {

        /**
         * Needed because Merchant holds a list of these; serializing a Merchant fails with
         * NotSerializableException if any reachable object is not Serializable.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String index_image;

        public String getId() {
            return id;
        }

        public String getIndex_image() {
            return index_image;
        }
    }

    /**
     * The first address's text, or null without addresses.
     */
    public String getFirstAddress() {
        // Null is tested before isEmpty so a missing list doesn't throw; an empty list gives null,
        // and two addresses give the first one's text, which may itself be null.
        if (address == null || address.isEmpty()) {
            return null;
        }
        return address.get(0).getAddress();
    }
}
