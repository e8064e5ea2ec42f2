/*
 * Every method reaches the jallalor_cache preferences file through MyApplication.context, so the
 * application must have set that field before the first call. An absent string reads back as empty
 * and an absent flag as false, and all writes use apply. The spec bean is kept as Gson JSON under
 * one fixed key. put and get are string-only shortcuts that ignore their context argument.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallalor.app.app.MyApplication;
import com.jallalor.app.bean.ResponseSeriesWithPrice;

/**
 * The app's cache of strings and flags (login, tokens, cached pages) in one preferences file.
 */
public class SharePCach {

    private static final String FILE_NAME = "jallalor_cache";
    private static final String SPEC_BEAN = "SPEC_BEAN";

    private static SharedPreferences preferences() {
        // Looking the file up on every call is cheap because the platform caches SharedPreferences
        // instances by name.
        return MyApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringCach(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String loadStringCach(String key) {
        // Because the default is empty, callers can't tell a missing key from a stored empty
        // string.
        return preferences().getString(key, "");
    }

    public static String loadStringCach(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void saveBooleanCach(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean loadBooleanCach(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void removeShareCach(String key) {
        preferences().edit().remove(key).apply();
    }

    public static void put(Context context, String key, String value) {
        saveStringCach(key, value);
    }

    public static String get(Context context, String key, String defaultValue) {
        return loadStringCach(key, defaultValue);
    }

    /** The model chosen for a floor-price enquiry; null clears it. */
    public static void saveSpecBean(ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean bean) {
        if (bean == null) {
            // Removing the key, rather than writing "null", makes the next load give an empty
            // string, for which getSpecBean returns null.
            removeShareCach(SPEC_BEAN);
        } else {
            saveStringCach(SPEC_BEAN, GsonUtils.toJson(bean));
        }
    }

    public static ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean getSpecBean() {
        // A missing key gives "" and malformed JSON fails to parse, and GsonUtils returns null for
        // both, so callers must handle null.
        return GsonUtils.fromJson(loadStringCach(SPEC_BEAN),
                ResponseSeriesWithPrice.ClassifySpecViewModelListBean.SpecViewModelListBean.class);
    }
}
