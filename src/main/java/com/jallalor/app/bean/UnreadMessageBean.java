package com.jallalor.app.bean;

public class UnreadMessageBean {
    private int code;
    private UnreadMessageBean.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public UnreadMessageBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
    }
}
