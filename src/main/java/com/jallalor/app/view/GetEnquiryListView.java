/*
 * Two callbacks: one takes a MyInquiryInfo.DataBean, the other a single boolean flag.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.MyInquiryInfo;

public interface GetEnquiryListView extends IBaseView {
    void getEnquiryList(MyInquiryInfo.DataBean dataBean);

    void getEnquiryRead(boolean isRead);
}
