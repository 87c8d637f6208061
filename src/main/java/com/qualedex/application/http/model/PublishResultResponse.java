package com.qualedex.application.http.model;

import java.util.List;

/**
 * The result of publishing to one shop platform.
 */
public class PublishResultResponse {

    private String name;
    private List<String> results;

    public String getName() {
        return name;
    }

    public List<String> getResults() {
        return results;
    }
}
