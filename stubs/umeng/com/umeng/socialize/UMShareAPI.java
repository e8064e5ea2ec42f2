// Stand-in for UMeng U-Share's entry point (not served by any registry): a single instance with no
// state; sharing itself is done by ShareAction.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }
}
