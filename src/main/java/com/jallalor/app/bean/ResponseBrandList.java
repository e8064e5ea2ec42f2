/*
 * Keeps four brand values, id, name, logo and letter, set once by the constructor and read only
 * through getters.
 */
package com.jallalor.app.bean;

/**
 * One brand row of the letter-grouped brand list, flattened from BrandListAllBean.BrandListBean.
 */
public class ResponseBrandList {
    private int id;
    private String name;
    private String logo;
    private String letter;

    /**
     * Stores the id, name, logo and letter arguments in the fields that the getters return.
     */
    public ResponseBrandList(int id, String name, String logo, String url, String country, String letter,
                             String createdTime, String updateTime, String sourceUrl, String isHot) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
