/*
 * Callback passing one ResponseMarketLise object, not a list, to getMarketList.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ResponseMarketLise;

public interface MarketLiseView extends IBaseView {
    void getMarketList(ResponseMarketLise responseMarketLises);
}
