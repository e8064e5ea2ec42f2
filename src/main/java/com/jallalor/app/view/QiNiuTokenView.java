/*
 * Callback passing one CommonBean to getUploadToken, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface QiNiuTokenView extends IBaseView {

    void getUploadToken(CommonBean commonBean);
}
