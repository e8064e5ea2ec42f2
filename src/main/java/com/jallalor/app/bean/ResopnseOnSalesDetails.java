/*
 * Holds one on-sale listing's details: a list of PicBean images plus the sale, spec and series ids
 * and names, description, price, deposit and order values, all read only through getters with no
 * setters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResopnseOnSalesDetails {
    private List<PicBean> picList;
    private int salesId;
    private String pic;
    private int specId;
    private int seriesId;
    private String seriesName;
    private String specName;
    private String desc;
    /**
     * price is a String while guidePrice is a double, so comparing the two needs price parsed
     * first; price is null when never filled.
     */
    private String price;
    private String leastEarnestMall;
    /**
     * The field name keeps its underscore, so the getter is getOrder_num and renaming the field
     * changes that getter.
     */
    private String order_num;
    private double guidePrice;

    public List<PicBean> getPicList() {
        return picList;
    }

    public int getSalesId() {
        return salesId;
    }

    public String getPic() {
        return pic;
    }

    public int getSpecId() {
        return specId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getLeastEarnestMall() {
        return leastEarnestMall;
    }

    public String getOrder_num() {
        return order_num;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    /**
     * One image of picList, pairing an int bodyId with its pic string; both stay at 0 or null
     * unless filled.
     */
    public static class PicBean {
        private int bodyId;
        private String pic;

        public int getBodyId() {
            return bodyId;
        }

        public String getPic() {
            return pic;
        }
    }
}
