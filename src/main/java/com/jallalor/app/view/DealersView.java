/*
 * Callback delivering a list of ResponseDealers items via getDealers.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseDealers;

import java.util.List;

public interface DealersView extends IBaseView {
    void getDealers(List<ResponseDealers> dealers);

}
