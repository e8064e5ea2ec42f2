/*
 * View callback that receives the CollectListBean holding the collection list contents.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CollectListBean;

public interface ShopCollectListView extends IBaseView {
    void getCollectList(CollectListBean bean);
}
