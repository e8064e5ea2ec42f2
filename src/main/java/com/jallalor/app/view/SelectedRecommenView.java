/*
 * Callback passing one SelectedRecommendBean to getSelectedRecommen, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.SelectedRecommendBean;

public interface SelectedRecommenView extends IBaseView{
    void getSelectedRecommen(SelectedRecommendBean selectedRecommendBeans);
}
