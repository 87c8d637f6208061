package com.qualedex.application.db;

/**
 * Kinds of messages kept on the device, each with the number it is stored and passed under.
 */
public enum AppMessageType {
    System(1),
    Active(2);

    private final int type;

    AppMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
