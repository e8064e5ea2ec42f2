/*
 * View callback that receives a CollectListBean after an insert-collection request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CollectListBean;

public interface ShopInsertCollectionView extends IBaseView {
    void getInsertCollection(CollectListBean bean);
}
