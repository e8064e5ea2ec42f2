/*
 * Holds one keyword, set in the constructor; there is no setter. A null name is kept as it is.
 */
package com.jallalor.app.db.entity;

/**
 * One search-history row: the keyword (its type is passed but not kept).
 */
public class SearchAdapterBean {
    private String name;

    public SearchAdapterBean(String name, String type) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
