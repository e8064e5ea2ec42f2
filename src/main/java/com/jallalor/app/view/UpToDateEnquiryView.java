/*
 * View callback that receives the latest enquiry list as DateEnquiryBean entries, or a separate
 * failure notice.
 */
package com.jallalor.app.view;

import com.jallalor.app.bean.DateEnquiryBean;

import java.util.List;

public interface UpToDateEnquiryView extends IBaseView {
    void getUpToDateEnquiry(List<DateEnquiryBean> dataList);

    void getUpToDateEnquiryFailed();
}
