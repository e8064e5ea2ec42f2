/*
 * Single method taking an idOrPage string and a ShopCartBean.
 */
package com.jallalor.app.presenter.interfacedo;

import com.jallalor.app.bean.ShopCartBean;

public interface RegisterStepS {
     void reisgterStepS(String idOrPage, ShopCartBean shopcart);
}
