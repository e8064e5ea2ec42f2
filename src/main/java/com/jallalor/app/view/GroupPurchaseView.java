/*
 * Callback passing one ResponseGroupPurchase object, not a list, to getGroupPurchase.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseGroupPurchase;

public interface GroupPurchaseView extends IBaseView {
    void getGroupPurchase(ResponseGroupPurchase groupPurchase);
}
