/*
 * Callback delivering a list of CarModelListResponse items via getCarModelList.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CarModelListResponse;

import java.util.List;

public interface CarModelListView extends IBaseView {
    void getCarModelList(List<CarModelListResponse> list);
}
