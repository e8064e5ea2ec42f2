// Stand-in for UMeng U-Share's share board (not served by any registry): no share app is installed
// here, so open() tells the callback so at once, for the first platform offered: onStart, then
// onError with a Throwable whose message says the app is not installed (code 2008).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        if (platforms.length > 0) this.platforms = platforms;
        return this;
    }

    /**
     * The media is dropped in this stub, whereas the real ShareAction keeps it as the content to
     * share.
     */
    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (callback == null) return;
        SHARE_MEDIA platform = platforms[0];
        callback.onStart(platform);
        callback.onError(platform, new Throwable(NOT_INSTALLED + " (" + platform + ")"));
    }
}
