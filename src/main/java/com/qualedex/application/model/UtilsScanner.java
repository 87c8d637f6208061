package com.qualedex.application.model;

/**
 * What a scanned QR code stands for.
 */
public class UtilsScanner {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
