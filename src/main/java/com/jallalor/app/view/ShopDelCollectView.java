/*
 * View callback that receives a CollectListBean after a collection delete request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CollectListBean;

public interface ShopDelCollectView extends IBaseView {
    void getDeleteCollection(CollectListBean bean);
}
