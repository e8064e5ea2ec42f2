/*
 * Callback passing one CarDealerDetailResponse to getDealerDetail, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CarDealerDetailResponse;

public interface GetDealerDetailView extends IBaseView{
    void getDealerDetail(CarDealerDetailResponse dealerDetailResponse);
}
