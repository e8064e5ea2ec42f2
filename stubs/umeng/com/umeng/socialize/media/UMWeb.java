// Stand-in for UMeng U-Share (not served by any registry): a web page to share (nothing is kept: no share is sent).
package com.umeng.socialize.media;

public class UMWeb {

    /**
     * Keeps no URL, title, description or thumbnail, unlike U-Share's UMWeb, which stores them for
     * the share.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
