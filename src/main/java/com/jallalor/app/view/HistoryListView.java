/*
 * Callback passing one HistoryListBean, not a list, to getHistoryList.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.HistoryListBean;

public interface HistoryListView extends IBaseView {
    void getHistoryList(HistoryListBean historyListBeans);
}
