/*
 * Callback delivering a list of BrandListAllBean entries through getAll.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.BrandListAllBean;

import java.util.List;

public interface BrandListAllView extends IBaseView {

    void getAll(List<BrandListAllBean> brandListAll);
}
