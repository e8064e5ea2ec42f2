/*
 * Callback receiving a list of ResponseAd, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseAd;

import java.util.List;

public interface AdView extends IBaseView{
   void getAd(List<ResponseAd> ad);
}
