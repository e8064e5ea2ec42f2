/*
 * Holds one inquiry row whose fields are read through getters; only unread and tag have setters,
 * so those two are the values a caller can change after the object is filled.
 */
package com.jallalor.app.bean;

public class MyInquiryBean {
    private String unread;
    private String id;
    /**
     * remainderSeconds is a String, not a number, so callers must parse it before any arithmetic;
     * it is null when never filled.
     */
    private String remainderSeconds;
    private String createTime;
    private boolean tag;
    private String specName;
    private String licensingCity;
    private String enquiryStatus;

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getId() {
        return id;
    }

    public String getRemainderSeconds() {
        return remainderSeconds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getSpecName() {
        return specName;
    }

    public String getLicensingCity() {
        return licensingCity;
    }

    public String getEnquiryStatus() {
        return enquiryStatus;
    }
}
