/*
 * Two callbacks: one takes an UnreadMessageBean.DataBean, the other an int named size.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.UnreadMessageBean;

public interface GetUnreadMessageView extends IBaseView {
    void getMessage(UnreadMessageBean.DataBean unreadMessageInfo);

    void getEnquiryMessage(int size);
}
