/*
 * Callback delivering a list of ResponseAppChoose items through getAppChoose.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseAppChoose;

import java.util.List;

public interface AppChooseView extends IBaseView{
    void getAppChoose(List<ResponseAppChoose> appChoose);
}
