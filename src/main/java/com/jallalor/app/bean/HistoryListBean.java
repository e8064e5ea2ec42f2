/*
 * One page of history entries with a page count. Each entry carries an int type, a targetId, a
 * name, prices, a series name and a picture. Nothing here has a setter.
 */
package com.jallalor.app.bean;

import java.util.List;

public class HistoryListBean {
    private int pages;
    private List<HistoryListBean.ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<HistoryListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * type and targetId come as a pair, so a reader takes both together when opening an entry.
         */
        private int type;
        private int targetId;
        private String name;
        /**
         * A boxed Integer that can be null, unlike the primitive prices that default to 0.0.
         */
        private Integer soldNum;
        private double guirdePrice;
        private double price;
        private String seriesName;
        private String pic;

        public int getType() {
            return type;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getName() {
            return name;
        }

        public Integer getSoldNum() {
            return soldNum;
        }

        public double getGuirdePrice() {
            return guirdePrice;
        }

        public double getPrice() {
            return price;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getPic() {
            return pic;
        }
    }
}
