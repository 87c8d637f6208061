/*
 * One entry of a download log: a name, a creation time kept as an unparsed string, and a type, all
 * exposed read-only through getters.
 */
package com.qualedex.application.model;

import java.io.Serializable;

/**
 * Who downloaded a product's pictures and when.
 */
public class ProductDownloadLog implements Serializable {

    private String name;
    private String create_time;
    private String type;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }
}
