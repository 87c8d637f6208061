package com.qualedex.application.http.model;

import com.qualedex.application.model.Advert;

import java.util.List;

/**
 * The adverts of the home channels, one field per channel name.
 */
public class AdvInfoResponse {

    public Channel AD_BANNER;
    public Channel AD_APPQ;
    public Channel AD_APPRS;

    /**
     * The adverts of one channel.
     */
    public static class Channel {
        public List<Advert> items;
    }
}
