/*
 * The same envelope as ResponseBase, but data is fixed as an int. A missing value reads as 0.
 */
package com.jallalor.app.bean;

public class EnquiryMessageBean {
    private int code;
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
