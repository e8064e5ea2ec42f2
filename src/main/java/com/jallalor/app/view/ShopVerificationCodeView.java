/*
 * View callback that receives a MemberLoginBean from a verification code request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.MemberLoginBean;

public interface ShopVerificationCodeView extends IBaseView {
    void getVerificationCode(MemberLoginBean bean);
}
