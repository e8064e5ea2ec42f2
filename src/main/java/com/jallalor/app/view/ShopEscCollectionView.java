/*
 * View callback that receives a CollectListBean from the getEscCollect request, alongside
 * IBaseView.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.CollectListBean;

public interface ShopEscCollectionView extends IBaseView {
    void getEscCollect(CollectListBean bean);
}
