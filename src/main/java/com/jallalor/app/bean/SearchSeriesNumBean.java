/*
 * Holds a top-level num and a list of per-series entries, each with its own num and a string
 * seriesId, matching the sample in the class comment.
 */
package com.jallalor.app.bean;

import java.util.List;

public class SearchSeriesNumBean {


    /**
     * num : 2
     * seriesList : [{"num":2,"seriesId":"1419"},{"num":2,"seriesId":"128"}]
     */

    private int num;
    private List<SeriesListBean> seriesList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SeriesListBean> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<SeriesListBean> seriesList) {
        this.seriesList = seriesList;
    }

    /**
     * seriesId is a String even though the sample values are digits such as 1419. Comparing it
     * with an int id needs Integer.parseInt or String.valueOf.
     */
    public static class SeriesListBean {
        /**
         * num : 2
         * seriesId : 1419
         */

        private int num;
        private String seriesId;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }
    }
}
