/*
 * Holds one spec's detail data: picture and picture count, name, guide, minimum and maximum
 * prices, spec, series and sales ids, engine, displacement, gearbox and drive text, an onSales
 * flag and a list of recommended specs. The class and SpecRecommendData both implement
 * Serializable, so a whole instance can go through Java serialization as long as every field stays
 * serializable.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseSpecDetails implements Serializable {
    private String pic;
    private String specName;
    private int guidePrice;
    private int minPrice;
    private int specId;
    private int seriesId;
    /**
     * pic_num is a String, unlike the int picNum of ResponseSeriesDetails, so counts moving
     * between them need parsing.
     */
    private String pic_num;
    private String engine;
    private String displacement;
    private String gearbox;
    private String drive;
    private int salesId;
    /**
     * onSales defaults to false, so a spec never filled reads as not on sale.
     */
    private boolean onSales;
    private int maxPrice;
    // the recommended specs under the spec screen (CarModelAdapter)
    private List<SpecRecommendData> specRecommend;

    public String getPic() {
        return pic;
    }

    public String getSpecName() {
        return specName;
    }

    public int getGuidePrice() {
        return guidePrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getSpecId() {
        return specId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getPic_num() {
        return pic_num;
    }

    public String getEngine() {
        return engine;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getGearbox() {
        return gearbox;
    }

    public String getDrive() {
        return drive;
    }

    public int getSalesId() {
        return salesId;
    }

    public boolean isOnSales() {
        return onSales;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public List<SpecRecommendData> getSpecRecommend() {
        return specRecommend;
    }

    public static class SpecRecommendData implements Serializable {
        private String logo;
        private String name;
        /**
         * price is a double here while the outer class keeps its prices as ints.
         */
        private double price;
        private int id;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }
    }
}
