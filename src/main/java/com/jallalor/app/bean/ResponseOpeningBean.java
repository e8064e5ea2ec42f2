/*
 * Holds one opening entry's id, title, picture, url, description, frame count, dealer id and
 * template, read only through getters; the int values stay 0 when never filled, and the same
 * fields appear in ResponseMarketLise.ListBean.
 */
package com.jallalor.app.bean;

public class ResponseOpeningBean {
    private int id;
    private String title;
    private String pic;
    private String url;
    private String description;
    private int framesNum;
    private int dealersId;
    private int template;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getFramesNum() {
        return framesNum;
    }

    public int getDealersId() {
        return dealersId;
    }

    public int getTemplate() {
        return template;
    }
}
