/*
 * Callback delivering a list of ResponseGrouponBrandRecommend items via getBrandRecommend, plus
 * IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseGrouponBrandRecommend;

import java.util.List;

public interface GrouponBrandRecommendView extends IBaseView {

    void getBrandRecommend(List<ResponseGrouponBrandRecommend> brandRecommend);

}
