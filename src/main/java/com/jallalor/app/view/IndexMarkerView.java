/*
 * Callback delivering a list of ResponseIndexMarker items through getIndexMarket, plus IBaseView's
 * methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseIndexMarker;

import java.util.List;

public interface IndexMarkerView extends IBaseView {

    void getIndexMarket(List<ResponseIndexMarker> responseIndexMarker);

}
