/*
 * Holds a notice's content, creation time and type, all as strings; the type isn't mapped to any
 * enum here.
 */
package com.qualedex.application.model;

/**
 * A notice of a merchant or photographer.
 */
public class Notice {

    private String content;
    private String create_time;
    private String type;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }
}
