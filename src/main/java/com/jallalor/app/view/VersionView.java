/*
 * View callback that receives the ResponseVersion content from a version request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseVersion;

public interface VersionView extends IBaseView {
    void getVersion(ResponseVersion content);
}
