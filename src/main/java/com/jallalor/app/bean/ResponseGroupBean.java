/*
 * Holds one key and value string pair, read only through getters.
 */
package com.jallalor.app.bean;

public class ResponseGroupBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
