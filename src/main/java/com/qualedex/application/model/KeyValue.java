package com.qualedex.application.model;

import java.io.Serializable;

/**
 * A choice of a menu: key sent to the server, name shown.
 */
public class KeyValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String name;

    public KeyValue() {
    }

    public KeyValue(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
