// Stand-in for UMeng U-Share's platform keys (not served by any registry): it keeps nothing.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}
