/*
 * Callback whose single method receives a plain String, not a bean.
 */
package com.jallalor.app.view;

public interface AskEnquiryView extends IBaseView {
    void askEnquiry(String inquiry);
}
