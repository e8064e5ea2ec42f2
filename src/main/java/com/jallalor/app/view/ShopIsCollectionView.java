/*
 * View callback that receives a CollectListBean answering the is-collected query.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CollectListBean;

public interface ShopIsCollectionView extends IBaseView {
    void getIsCollect(CollectListBean bean);
}
