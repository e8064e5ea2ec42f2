/*
 * Wraps one response in a code, a message and a data part; the data part carries only an unread
 * count. getData() can return null, so check it before calling getCount(). The count defaults to
 * 0.
 */
package com.jallalor.app.bean;

public class UnreadMessageBean {
    private int code;
    private UnreadMessageBean.DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public UnreadMessageBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The member's unread messages, shown as the 我的 tab's message badge.
     */
    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
