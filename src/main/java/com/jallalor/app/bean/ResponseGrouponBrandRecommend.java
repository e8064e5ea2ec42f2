package com.jallalor.app.bean;

public class ResponseGrouponBrandRecommend {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
