/*
 * One ad entry read through getters: an int id, picture, url, title and description, plus the ints
 * template and framesNum.
 */
package com.jallalor.app.bean;

public class ChannelAdBean {
    private int id;
    private String pic;
    private String url;
    private String title;
    /**
     * Both ints default to 0 when unset, so 0 can't be told apart from a missing value.
     */
    private int template;
    private String description;
    private int framesNum;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getTemplate() {
        return template;
    }

    public String getDescription() {
        return description;
    }

    public int getFramesNum() {
        return framesNum;
    }
}
