// Stand-in for UMeng U-Share (not served by any registry): an image from the app's resources.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Both arguments are ignored in this stub, whereas U-Share's UMImage holds the image to be
     * shared.
     */
    public UMImage(Context context, int resId) {
    }
}
