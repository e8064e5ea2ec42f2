/*
 * Builds List<T> as a runtime type from the element class, so Gson creates real T elements rather
 * than generic maps.
 */
package com.jallalor.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A bare JSON array (no wrapping key) to a list of beans.
 */
public class JsonTools {

    public static <T> List<T> toListBeanNoKey(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
