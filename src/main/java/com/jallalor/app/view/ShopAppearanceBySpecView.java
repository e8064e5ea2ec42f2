/*
 * View callback that receives a ShopAppearanceBySpecBean for the chosen spec.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.ShopAppearanceBySpecBean;

public interface ShopAppearanceBySpecView extends IBaseView {
    void getAppearanceBySpec(ShopAppearanceBySpecBean bean);
}
