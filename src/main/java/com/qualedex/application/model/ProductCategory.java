/*
 * Holds one product category as an id plus a display name; only getters exist, so instances are
 * read-only here.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A product category.
 */
public class ProductCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String display_name;

    public String getId() {
        return id;
    }

    public String getDisplay_name() {
        return display_name;
    }
}
