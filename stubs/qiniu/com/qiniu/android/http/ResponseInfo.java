// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): how an upload
// ended: the HTTP status (NetworkError when no answer came) and an error text.
package com.qiniu.android.http;

public class ResponseInfo {

    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
