/*
 * Takes a string and an upload bean; TestToPayImpl implements it.
 */
package com.jallalor.app.presenter.interfacedo;

import com.jallalor.app.bean.OliveVerifyCodeUploadBean;

public interface RegisterStepT {
     void reisgterStepT(String login, OliveVerifyCodeUploadBean upLoadBean);
}
