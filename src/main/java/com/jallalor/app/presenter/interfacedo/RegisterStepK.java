/*
 * Single method taking a type string and a CommitBean.
 */
package com.jallalor.app.presenter.interfacedo;

import com.jallalor.app.bean.CommitBean;

public interface RegisterStepK {
     void reisgterStepK(String type, CommitBean upLoadBean);
}
