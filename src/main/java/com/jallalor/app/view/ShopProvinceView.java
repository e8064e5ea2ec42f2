/*
 * View callback that receives the province list as ShopProvinceBean entries, alongside IBaseView.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ShopProvinceBean;

import java.util.List;

public interface ShopProvinceView extends IBaseView {
    void getProvince(List<ShopProvinceBean> provinceBeans);
}
