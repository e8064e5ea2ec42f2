// Stand-in for the TalkingData analytics SDK (not served by any registry): every call is only
// recorded in memory (EVENTS, newest last) and logged; nothing is sent anywhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TCAgent {

    /** What was recorded, e.g. "init:yingyongbao", "pageStart:首页", "event:id|label|{k=v}". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String entry) {
        EVENTS.add(entry);
        Log.d("TCAgent", entry);
    }

    /**
     * The appId is ignored and left out of the record, whereas the real SDK uses it to identify
     * the app.
     */
    public static void init(Context context, String appId, String channel) {
        record("init:" + channel);
    }

    public static void onPageStart(Context context, String page) {
        record("pageStart:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        record("pageEnd:" + page);
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        record("event:" + eventId + "|" + label + "|" + map);
    }
}
