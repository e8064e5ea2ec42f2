/*
 * View callback that receives a TestBean through getVerCode, alongside IBaseView.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.TestBean;

public interface TestView extends IBaseView {

    void getVerCode(TestBean testBean);
}
