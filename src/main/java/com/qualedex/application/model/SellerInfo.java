/*
 * Seller personal-center data: three follow and authorisation counters plus two lists of entries.
 * UserManager keeps one instance in its public sellerInfo field and drops it on logout.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * Counters and tools of a seller's personal center.
 */
public class SellerInfo {

    private int following_supplier_num;
    private int following_product_num;
    private int oauth_shop_num;
    private List<ItemsBean> items;
    private List<ItemsBean> more_apps;

    public int getFollowing_supplier_num() {
        return following_supplier_num;
    }

    public int getFollowing_product_num() {
        return following_product_num;
    }

    public int getOauth_shop_num() {
        return oauth_shop_num;
    }

    /**
     * The main tools list; null when never set.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * The seller centre's more-apps grid.
     */
    public List<ItemsBean> getMore_apps() {
        return more_apps;
    }
}
