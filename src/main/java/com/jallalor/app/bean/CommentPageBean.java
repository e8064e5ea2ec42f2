/*
 * One page of comments with a total and a page count. Each comment holds author fields, an avatar,
 * a time, the text, an optional quoted reply and its like state. isLike and upCount are the only
 * fields with setters, so a like can be shown at once by editing the entry in place.
 */
package com.jallalor.app.bean;

import java.util.List;

public class CommentPageBean {
    private int total;
    private int pages;
    private List<CommentPageBean.ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public List<CommentPageBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean isLike;
        /**
         * A String, so changing the count means parsing and writing the text back. For example,
         * "12" becomes "13" after a like.
         */
        private String upCount;
        private int id;
        private String username;
        private String uname;
        private String headPic;
        /**
         * Stays null unless set, so check it before reading the quoted username and reply text.
         */
        private ReplyMessageBean replyMessage;
        private String createTime;
        private String content;

        /**
         * The getter takes the name isIsLike() from the field isLike.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public String getUpCount() {
            return upCount;
        }

        public void setUpCount(String upCount) {
            this.upCount = upCount;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getUname() {
            return uname;
        }

        public String getHeadPic() {
            return headPic;
        }

        public ReplyMessageBean getReplyMessage() {
            return replyMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public static class ReplyMessageBean {
            private String username;
            private String replyMessage;

            public String getUsername() {
                return username;
            }

            public String getReplyMessage() {
                return replyMessage;
            }
        }
    }
}
