/*
 * Holds one page of series pictures: a ListBean list with a page count, each entry giving a
 * bodyId, a url and an int height and width.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseSeriesPic {
    private List<ResponseSeriesPic.ListBean> list;
    private int pages;

    public List<ResponseSeriesPic.ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private int bodyId;
        private String url;
        /**
         * height and width default to 0 when never filled, so dividing by either needs a zero
         * check.
         */
        private int height;
        private int width;

        public int getBodyId() {
            return bodyId;
        }

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
