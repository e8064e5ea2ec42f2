/*
 * Callback delivering BrandListAllBean lists, the same bean type BrandListAllView uses.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.BrandListAllBean;

import java.util.List;

public interface GrouponBrandView extends IBaseView {

    void getGrouponBrand(List<BrandListAllBean> grouponBrand);
}
