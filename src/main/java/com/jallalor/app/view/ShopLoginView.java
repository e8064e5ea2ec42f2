/*
 * View callback that receives the MemberLoginBean produced by a login request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.MemberLoginBean;

public interface ShopLoginView extends IBaseView {
    void getLogin(MemberLoginBean bean);
}
