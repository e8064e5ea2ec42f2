package com.jallalor.app.db.entity;

/**
 * One search-history row: the keyword and its type.
 */
public class SearchAdapterBean {
    private String name;
    private String type;

    public SearchAdapterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
