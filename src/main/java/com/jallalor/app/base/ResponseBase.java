/*
 * Holds one response with its code and message beside a single payload of type T. The fields are
 * read through getters only.
 */
package com.jallalor.app.base;

/**
 * The backend's envelope {"code":0,"message":"","data":{...}}; code 0 means success.
 */
public class ResponseBase<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
