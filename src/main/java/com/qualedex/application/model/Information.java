/*
 * Holds an article's six fields, all strings, with getters only and no setters.
 */
package com.qualedex.application.model;

/**
 * A news article.
 */
public class Information {

    private String picture;
    private String title;
    private String article_cut;
    /**
     * create_time is kept as text; nothing here parses it into a date.
     */
    private String create_time;
    private String category;
    private String url;

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getArticle_cut() {
        return article_cut;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }
}
