package com.qualedex.application.model;

/**
 * An advert channel to fetch and how many of its adverts.
 */
public class AdvChannelInfo {

    private String channel;
    private int num;

    public AdvChannelInfo(String channel, int num) {
        this.channel = channel;
        this.num = num;
    }

    public String getChannel() {
        return channel;
    }

    public int getNum() {
        return num;
    }
}
