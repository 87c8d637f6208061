package com.qualedex.application.model;

/**
 * A category of the followed products and how many of them it holds.
 */
public class FollowProductMenu {

    private String category_id;
    private String name;
    private int num;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
