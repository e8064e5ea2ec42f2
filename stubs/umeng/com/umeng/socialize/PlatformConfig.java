// Stand-in for UMeng U-Share's platform keys (not served by any registry): it only keeps the keys.
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinId, weixinSecret, qqZoneId, qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
