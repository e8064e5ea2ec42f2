/*
 * A channel's id and name, both stored as strings and only readable.
 */
package com.jallalor.app.bean;

public class ArticleChannelBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
