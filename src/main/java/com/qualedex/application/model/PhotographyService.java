/*
 * Holds one photography service's fields, all strings, with getters only, and is Serializable with
 * a fixed serialVersionUID of 1.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A photography service (sample shot).
 */
public class PhotographyService implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String index_image;
    private String brand;
    private String article_number;
    private String uid;
    /**
     * price is text, not a number, so nothing here does arithmetic or rounding on it.
     */
    private String price;
    private String characters;

    public String getId() {
        return id;
    }

    public String getIndex_image() {
        return index_image;
    }

    public String getBrand() {
        return brand;
    }

    public String getArticle_number() {
        return article_number;
    }

    public String getUid() {
        return uid;
    }

    public String getPrice() {
        return price;
    }

    public String getCharacters() {
        return characters;
    }
}
