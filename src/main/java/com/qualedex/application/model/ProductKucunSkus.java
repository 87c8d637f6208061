/*
 * Stock entry for one SKU, combining colour, size, quantity and a price kept as a string.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * Stock of one SKU.
 */
public class ProductKucunSkus implements Serializable {

    private String color;
    private String size;
    private int num;
    private String price;

    public ProductKucunSkus() {
    }

    /**
     * Builds an entry with only quantity and price; color and size stay null.
     */
    public ProductKucunSkus(int num, String price) {
        this.num = num;
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
