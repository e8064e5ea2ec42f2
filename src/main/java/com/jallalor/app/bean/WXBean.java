/*
 * Holds the parameters of one payment request as Strings, timestamp included. All fields are
 * read-only.
 */
package com.jallalor.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters, the JSON string in PayBean.data.
 */
public class WXBean {
    private String appid;
    private String timestamp;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * package is a Java keyword and can't be a field name. The Gson annotation maps the JSON key
     * "package" to packageX when reading and writing.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
