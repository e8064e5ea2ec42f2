/*
 * Callback delivering a list of ResponseAliveCity items via getAliveCity.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseAliveCity;

import java.util.List;

public interface AliveCityView extends IBaseView {
    void getAliveCity(List<ResponseAliveCity> aliveCities);
}
