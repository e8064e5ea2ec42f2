/*
 * Builds a level tag wholly in code. The id and name are fixed by the constructor, and only the
 * select flag can change later, through setSelect. Nothing here stops several tags from being
 * selected at once.
 */
package com.jallalor.app.bean;

/**
 * A car level tag (微型车, SUV, ...); select marks the chosen tag.
 */
public class SeriesLevelBean {
    private int id;
    private String name;
    private boolean select;

    public SeriesLevelBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
