/*
 * Works like ResponseBase, except that data is a List<T>. With no setters here, the fields keep
 * their defaults (0 and null) unless set from outside the class.
 */
package com.jallalor.app.base;

import java.util.List;

/**
 * The backend's envelope whose data is a JSON array: {"code":0,"message":"","data":[...]}.
 */
public class ResponseBaseT<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
