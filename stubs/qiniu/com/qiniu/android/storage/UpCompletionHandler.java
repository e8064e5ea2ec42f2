// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): told, on the
// main thread, how an upload ended; response is the JSON answer ({key, hash}) or null.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
