/*
 * Holds the same seven payment values as WXBean, but as public, mutable fields with no methods.
 * The package value is in packageinfo here, with no name mapping, so it is not filled from a JSON
 * key named "package".
 */
package com.jallalor.app.bean;

public class WeixinInfo {
    public String appid;
    public String timestamp;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String packageinfo;
    public String sign;
}
