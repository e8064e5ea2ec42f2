/*
 * View callback that receives the CommonBean result of a history delete request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CommonBean;

public interface ShopDelHistoryView extends IBaseView {
    void getDelHistory(CommonBean bean);
}
