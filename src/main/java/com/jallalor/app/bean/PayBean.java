/*
 * Holds a pay response's data string and int code, both read-only.
 */
package com.jallalor.app.bean;

public class PayBean {
    private String data;
    private int code;

    public String getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
