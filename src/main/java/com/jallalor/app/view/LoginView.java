/*
 * Callback handing a ResponseUserInfo to loginSuccess, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseUserInfo;

public interface LoginView extends IBaseView{
   void loginSuccess(ResponseUserInfo userInfo);
}
