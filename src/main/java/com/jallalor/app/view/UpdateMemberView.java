/*
 * View callback that receives the MemberLoginBean returned by a member update request.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.MemberLoginBean;

public interface UpdateMemberView extends IBaseView {
    void getUpdateMember(MemberLoginBean bean);
}
