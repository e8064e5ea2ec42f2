/*
 * Wraps a paged inquiry response: a code and message beside a DataBean whose list holds
 * MyInquiryBean rows.
 */
package com.jallalor.app.bean;

import java.util.List;

public class MyInquiryInfo {
    private int code;
    private MyInquiryInfo.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public MyInquiryInfo.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<MyInquiryBean> list;
        /**
         * Public with no getter, so callers read pages directly; it stays 0 when never filled.
         */
        public int pages;

        public List<MyInquiryBean> getList() {
            return list;
        }
    }
}
