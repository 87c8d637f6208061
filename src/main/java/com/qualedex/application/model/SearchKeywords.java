package com.qualedex.application.model;

import java.util.List;

/**
 * The keywords the search screen offers: hot searches and popular tags.
 */
public class SearchKeywords {

    private List<String> hot;
    private List<String> popularity;

    public List<String> getHot() {
        return hot;
    }

    public List<String> getPopularity() {
        return popularity;
    }
}
