/*
 * Holds one recommendation's picture string and int id, read only through getters.
 */
package com.jallalor.app.bean;

public class ResponseRecommend {
    private String recommend_pic;
    private int id;

    public String getRecommend_pic() {
        return recommend_pic;
    }

    public int getId() {
        return id;
    }
}
