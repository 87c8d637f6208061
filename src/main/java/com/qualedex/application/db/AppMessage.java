/*
 * Holds one stored message as an immutable value: the constructor sets every field once and the
 * getters only read them.
 */
package com.qualedex.application.db;

/**
 * A message kept on the device. insertDate is when it arrived, in ms.
 */
public class AppMessage {

    /**
     * A plain int rather than AppMessageType; that enum's getType returns 1 or 2.
     */
    private final int type;

    private final String title;

    private final String content;

    private final long insertDate;

    private final boolean read;

    public AppMessage(int type, String title, String content, long insertDate, boolean read) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.insertDate = insertDate;
        this.read = read;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getInsertDate() {
        return insertDate;
    }

    public boolean isRead() {
        return read;
    }
}
