/*
 * Holds a version response: a version code, a show flag, content text, a link and conpel. Nothing
 * here assigns the fields, so they keep their defaults (null or 0) unless filled from outside.
 */
package com.jallalor.app.bean;

public class ResponseVersion {
    private String versionCode;
    private int isShow;
    private String content;
    private String url;
    private int conpel;

    public String getVersionCode() {
        return versionCode;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getConpel() {
        return conpel;
    }
}
