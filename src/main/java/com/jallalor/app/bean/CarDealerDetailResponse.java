/*
 * Describes one dealer: name, address, brand logo, a position as lat and lon doubles, and the
 * series it sells. The outer class and SeriesBean both implement Serializable, so the object can
 * be passed whole through an Intent or Bundle. That holds only while every nested value is
 * serializable too.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CarDealerDetailResponse implements Serializable {
    private String name;
    /**
     * Both coordinates are doubles and default to 0.0 when not set, which is a real point, not a
     * marker for "no position".
     */
    private double lat;
    private double lon;
    private String brandLogo;
    private String address;
    /**
     * The declared type is the List interface. Serialization works only if the concrete list
     * behind it is serializable.
     */
    private List<SeriesBean> seriesList;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getAddress() {
        return address;
    }

    public List<SeriesBean> getSeriesList() {
        return seriesList;
    }

    public static class SeriesBean implements Serializable {
        private String seriesLogo;
        private String seriesName;
        /**
         * Series prices are doubles here, unlike the int prices in ArticleDetailsBean.SeriesBeaan.
         */
        private double sereisMinPrice;
        private double sereisMaxPrice;
        private int seriesId;

        public String getSeriesLogo() {
            return seriesLogo;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public double getSereisMinPrice() {
            return sereisMinPrice;
        }

        public double getSereisMaxPrice() {
            return sereisMaxPrice;
        }

        public int getSeriesId() {
            return seriesId;
        }
    }
}
