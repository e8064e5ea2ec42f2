/*
 * Callback passing one ResponseSeriesPicType object to getSeriesPicType, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseSeriesPicType;

public interface SeriesPicTypeView extends IBaseView{
    void getSeriesPicType(ResponseSeriesPicType responseSeriesPicType);
}
