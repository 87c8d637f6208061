package com.qualedex.application.model;

/**
 * The daily image-search limit and the mini-program to use beyond it.
 */
public class SearchImgLimit {

    private int day_limit_num;
    private String xcx_name;
    private String xcx_id;
    private String xcx_path;

    public int getDay_limit_num() {
        return day_limit_num;
    }

    public String getXcx_name() {
        return xcx_name;
    }

    public String getXcx_id() {
        return xcx_id;
    }

    public String getXcx_path() {
        return xcx_path;
    }
}
