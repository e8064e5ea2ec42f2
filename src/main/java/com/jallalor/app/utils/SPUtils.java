/*
 * Stores and reads values in the share_data preferences file, choosing the typed putter or getter
 * from the runtime class of the value or default. Boolean, Integer, Long and Float map to their
 * own types, and anything else, including Double, is stored as its toString text. Writes use
 * apply, so they reach the disk later but are visible to reads at once.
 */
package com.jallalor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the app's preferences file: the type of the default decides how a value is read.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Storing null has the same effect as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        // The default has to match the stored type: asking with an Integer default for a key that
        // holds a String makes the getter throw ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Every other default, null included, reads a String, and a default of any other class,
        // such as Double, throws ClassCastException on this cast.
        return sp.getString(key, (String) defaultObject);
    }
}
