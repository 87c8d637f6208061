package com.qualedex.application.model;

import java.util.List;

/**
 * A product property and the values to filter by.
 */
public class PropsKeyValue {

    private String key;
    private String name;
    private List<KeyValue> values;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<KeyValue> getValues() {
        return values;
    }
}
