/*
 * Callback delivering a list of ResponseRecommend items via getRecommendOnSales, plus IBaseView's
 * methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseRecommend;

import java.util.List;

public interface RecommendOnSalesView extends IBaseView {

    void getRecommendOnSales(List<ResponseRecommend> recommendOnSales);
}
