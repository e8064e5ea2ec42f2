/*
 * Describes one factory, by name and id, and the series it makes. Each series entry carries a
 * logo, a price range, a count and a state. The outer class is read-only. Its entries have setters
 * for headerId, id, logo, name, prices, seriesName and seriesId, so callers can build or adjust
 * entries in code. lsjLogo, num, factoryName and state can only be read.
 */
package com.jallalor.app.bean;

import java.util.List;

public class SeriesByBrandBean {
    private List<SeriesByBrandBean.SeriesListBean> seriesList;
    private String factory_name;
    private int factory_id;

    public List<SeriesByBrandBean.SeriesListBean> getSeriesList() {
        return seriesList;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public int getFactory_id() {
        return factory_id;
    }

    /**
     * Entries are mutable and are not copied, so a setter call changes the object held in the
     * outer list.
     */
    public static class SeriesListBean {
        /**
         * headerId has no other use in this class; it is only stored and returned.
         */
        private int headerId;
        private int id;
        private String lsjLogo;
        private String logo;
        private String name;
        /**
         * The price bounds are separate doubles. Nothing checks that minPrice <= maxPrice, and
         * both default to 0.0.
         */
        private double minPrice;
        private double maxPrice;
        private int num;
        private String factoryName;
        private String seriesName;
        private int state;
        /**
         * seriesId is a String while id is an int; the class does not link the two values.
         */
        private String seriesId;

        public int getHeaderId() {
            return headerId;
        }

        public void setHeaderId(int headerId) {
            this.headerId = headerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLsjLogo() {
            return lsjLogo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getNum() {
            return num;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public int getState() {
            return state;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }
    }
}
