/*
 * Callback passing a MyMessageBean.DataBean to getMessage, plus IBaseView's methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.MyMessageBean;

public interface GetMessageListView extends IBaseView {
    void getMessage(MyMessageBean.DataBean dataBean);
}
