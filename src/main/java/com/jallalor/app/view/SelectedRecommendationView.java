/*
 * Callback passing one ResponseSelectedRecommendation object to getSelectedRecommendation, plus
 * IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSelectedRecommendation;

public interface SelectedRecommendationView extends IBaseView {

    void getSelectedRecommendation(ResponseSelectedRecommendation selectedRecommendation);
}
