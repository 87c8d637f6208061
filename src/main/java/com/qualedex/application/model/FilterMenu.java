/*
 * Holds three lists of KeyValue choices, set once by the constructor and read by getters.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * The fixed choices of a list's filter toolbar.
 */
public class FilterMenu {

    private List<KeyValue> district;
    private List<KeyValue> sort;
    private List<KeyValue> supplier_type;

    public List<KeyValue> getDistrict() {
        return district;
    }

    public List<KeyValue> getSort() {
        return sort;
    }

    public List<KeyValue> getSupplier_type() {
        return supplier_type;
    }

    public FilterMenu(List<KeyValue> district, List<KeyValue> sort, List<KeyValue> supplier_type) {
        // Stores the lists as given, not copied, so later changes by the caller show through the
        // getters; null stays null.
        this.district = district;
        this.sort = sort;
        this.supplier_type = supplier_type;
    }
}
