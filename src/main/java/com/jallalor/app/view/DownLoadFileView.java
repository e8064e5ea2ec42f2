/*
 * Standalone Bitmap callback; unlike most interfaces here, it does not extend IBaseView.
 */
package com.jallalor.app.view;

import android.graphics.Bitmap;

public interface DownLoadFileView {
    void setAdImg(Bitmap adImg);
}
