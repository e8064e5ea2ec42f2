/*
 * Wraps a message list response: a code and message beside a DataBean whose list holds ListBean
 * entries, all read only through getters with no setters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class MyMessageBean {
    private int code;
    private MyMessageBean.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public MyMessageBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<MyMessageBean.DataBean.ListBean> list;

        public List<MyMessageBean.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * One message entry; articleType, articleId and type are ints that default to 0, so a 0
         * cannot be told apart from a missing value.
         */
        public static class ListBean {
            private String source;
            private int articleType;
            private int articleId;
            private int type;
            private String content;
            /**
             * createTime is a long, not an int, so values beyond the int range fit; it is 0 when
             * never filled.
             */
            private long createTime;

            public String getSource() {
                return source;
            }

            public int getArticleType() {
                return articleType;
            }

            public int getArticleId() {
                return articleId;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
