// Stand-in for the Baidu map SDK's initializer (not served by any registry): it does nothing; the
// map and search stand-ins need no set-up.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Ignores its Context argument.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
