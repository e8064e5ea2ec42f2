/*
 * One page of saved items: a flag, the page count, the total and the page's entries. ListBean lays
 * many fields side by side, so an entry that lacks some of them keeps 0, 0.0, null or false there.
 * The primitive defaults mean a price of 0.0 and a missing price look the same.
 */
package com.jallalor.app.bean;

import java.util.List;

public class CollectListBean {
    private boolean flag;
    /**
     * pages counts pages and total counts items. For example, 25 items at 10 per page gives pages
     * 3 and total 25.
     */
    private int pages;
    private int total;
    private List<CollectListBean.ListBean> list;

    public boolean isFlag() {
        return flag;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<CollectListBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** An int: CollectFragment passes it on as SERIES_ID and WEBVIEW_CAR_SPEC_ID, which are read as ints. */
        private int targetId;
        private String pic;
        /**
         * The min/max range and price/guirdePrice are separate pairs of doubles, and nothing links
         * one pair to the other.
         */
        private double minPrice;
        private double maxPrice;
        private String name;
        private int num;
        private int id;
        private String marketUrl;
        private String seriesName;
        private double price;
        private double guirdePrice;
        /**
         * A boxed Integer that can be null, unlike the plain int counts around it. Unboxing it
         * without a check throws NullPointerException.
         */
        private Integer soldNum;
        private int enrollNum;
        /**
         * A String here, while ArticleDetailsBean.ArticleBean keeps publishTime as a Long.
         */
        private String publishTime;
        private int daysRemaining;
        /**
         * A list of picture strings, kept apart from the single pic field.
         */
        private List<String> mraketPic;

        public int getTargetId() {
            return targetId;
        }

        public String getPic() {
            return pic;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getId() {
            return id;
        }

        public String getMarketUrl() {
            return marketUrl;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public double getPrice() {
            return price;
        }

        public double getGuirdePrice() {
            return guirdePrice;
        }

        public Integer getSoldNum() {
            return soldNum;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getDaysRemaining() {
            return daysRemaining;
        }

        public List<String> getMraketPic() {
            return mraketPic;
        }
    }
}
