/*
 * One cell or row of a comparison grid: a name, an int image value, a row title, and header and
 * same flags, all set through setters.
 */
package com.jallalor.app.bean;

import java.io.Serializable;

/**
 * Serializable, so items can travel in an Intent or Bundle.
 */
public class ComparisonCarItem implements Serializable {
    private String name;
    private int imgBackgroud;
    private String rowTitle;
    /**
     * Both flags default to false, so an item reads as a plain row until setHeader or setSame
     * changes it.
     */
    private boolean header;
    private boolean same;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgBackgroud() {
        return imgBackgroud;
    }

    public void setImgBackgroud(int imgBackgroud) {
        this.imgBackgroud = imgBackgroud;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isSame() {
        return same;
    }

    public void setSame(boolean same) {
        this.same = same;
    }

    public void setId(String id) {
        this.id = id;
    }
}
