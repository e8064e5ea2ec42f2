/*
 * Checks a number against one precompiled pattern; null, or any extra character such as a space or
 * a +86 prefix, gives false.
 */
package com.jallalor.app.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits, 1 then 3-9, e.g. 13812345678.
 */
public class RegularUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
