// Stand-in for the Qiniu upload client (the served one only reaches its maker's cloud): extra upload
// options. The app passes none.
package com.qiniu.android.storage;

public class UploadOptions {
}
