// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): the upload
// region. Every upload goes to the backend stand-in whatever the zone.
package com.qiniu.android.common;

public class Zone {

    public static final Zone httpAutoZone = new Zone();
}
