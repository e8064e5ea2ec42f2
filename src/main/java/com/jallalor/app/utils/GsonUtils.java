/*
 * Wraps one shared Gson instance. fromJson checks for empty input first and turns syntax errors
 * into null, while toJson passes straight through.
 */
package com.jallalor.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON to beans and back; an empty or malformed string gives null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The cast is unchecked, so T is set by the caller's assignment, and a class that
            // doesn't match it fails with ClassCastException at the call site.
            return (T) GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
