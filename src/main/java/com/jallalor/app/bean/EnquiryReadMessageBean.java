/*
 * The same envelope with data as a primitive boolean, so a missing value reads as false.
 */
package com.jallalor.app.bean;

public class EnquiryReadMessageBean {
    private int code;
    private boolean data;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
