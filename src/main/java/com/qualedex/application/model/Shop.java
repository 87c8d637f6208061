/*
 * Describes one publishing platform with display fields, an authorisation URL and the list of
 * authorised accounts on it; the nested AccountItem holds each account's numeric id, name,
 * published flag and expiry flag.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * A shop platform the user can publish to, with the user's accounts on it.
 */
public class Shop {

    private String type;
    private String title;
    private String icon;
    private String auth_url;
    private List<AccountItem> shop_list;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAuth_url() {
        return auth_url;
    }

    public List<AccountItem> getShop_list() {
        return shop_list;
    }

    /**
     * One authorised shop account.
     */
    public static class AccountItem {

        private int sid;
        private String shop_name;
        private boolean is_published;
        private boolean auth_expired;

        public int getSid() {
            return sid;
        }

        public String getShop_name() {
            return shop_name;
        }

        /**
         * Boolean getters here keep the get prefix, so this is getIs_published rather than an
         * is-style name as in SupplierInfo.
         */
        public boolean getIs_published() {
            return is_published;
        }

        public boolean getAuth_expired() {
            return auth_expired;
        }
    }
}
