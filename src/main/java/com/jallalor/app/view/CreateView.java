/*
 * Callback passing a TokenBean to getCreate, alongside IBaseView's shared methods.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.TokenBean;

public interface CreateView extends IBaseView {
    void getCreate(TokenBean token);
}
