/*
 * Wraps a single search-suggestion name, exposed read-only.
 */
package com.qualedex.application.model;

/**
 * A search suggestion.
 */
public class Suggest {

    private String name;

    public String getName() {
        return name;
    }
}
