package com.qualedex.application.map;

import java.io.Serializable;

/**
 * One address of a merchant, with its map position.
 */
public class MapAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String address;
    private double lat;
    private double lng;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
