/*
 * Holds one page of series search results: a page count and a list of series entries. Each entry
 * has an id, a logo, a price range and a count. All fields are read-only, with no setters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class SeriesSearchBean {
    private int pages;
    private List<SeriesSearchBean.ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<SeriesSearchBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String seriesId;
        private String seriesLogo;
        /**
         * The two bounds are separate doubles with no ordering check, and both default to 0.0.
         */
        private double seriesMinPrice;
        private double seriesMaxPrice;
        private int num;
        /**
         * The field and its getter keep the spelling sereisName; call getSereisName, not a
         * seriesName accessor.
         */
        private String sereisName;

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesLogo() {
            return seriesLogo;
        }

        public double getSeriesMinPrice() {
            return seriesMinPrice;
        }

        public double getSeriesMaxPrice() {
            return seriesMaxPrice;
        }

        public int getNum() {
            return num;
        }

        public String getSereisName() {
            return sereisName;
        }
    }
}
