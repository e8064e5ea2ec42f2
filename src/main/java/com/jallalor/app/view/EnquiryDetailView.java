/*
 * Callback passing one EnquiryDetailResponse to enquiryDetail, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.EnquiryDetailResponse;

public interface EnquiryDetailView extends IBaseView {

    void enquiryDetail(EnquiryDetailResponse response);
}
