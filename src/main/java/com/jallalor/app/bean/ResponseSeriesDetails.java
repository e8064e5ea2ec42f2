/*
 * Holds one series' detail data: its highest-priced spec, picture and picture count, name, guide
 * and sale price bounds, bright points, recommended series and the level and displacement lists.
 * Only HighestPriceSpecBean is Serializable and has setters, so it is the one part that can be
 * changed by hand or written whole by Java serialization; the outer class is not Serializable.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseSeriesDetails {
    private ResponseSeriesDetails.HighestPriceSpecBean highestPriceSpec;
    private String pic;
    private int picNum;
    private String seriesName;
    /**
     * The guide price bounds and the lowPrice and highPrice bounds are ints, so fractional amounts
     * cannot be held, unlike RecommendSeriesBean whose prices are doubles.
     */
    private int guideLowPirce;
    private int guideHeighPrice;
    private int lowPrice;
    private int highPrice;
    private List<ResponseSeriesDetails.BrightPointBean> brightPoint;
    private List<ResponseSeriesDetails.RecommendSeriesBean> recommendSeries;
    /**
     * levelSet and displacementSet are Lists of Strings, so they can hold duplicates and keep
     * their order.
     */
    private List<String> levelSet;
    private List<String> displacementSet;

    public ResponseSeriesDetails.HighestPriceSpecBean getHighestPriceSpec() {
        return highestPriceSpec;
    }

    public String getPic() {
        return pic;
    }

    public int getPicNum() {
        return picNum;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public int getGuideLowPirce() {
        return guideLowPirce;
    }

    public int getGuideHeighPrice() {
        return guideHeighPrice;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public List<ResponseSeriesDetails.BrightPointBean> getBrightPoint() {
        return brightPoint;
    }

    public List<ResponseSeriesDetails.RecommendSeriesBean> getRecommendSeries() {
        return recommendSeries;
    }

    public List<String> getLevelSet() {
        return levelSet;
    }

    public List<String> getDisplacementSet() {
        return displacementSet;
    }

    /**
     * One bright point: a name and a paramIcon string, both null unless filled.
     */
    public static class BrightPointBean {
        private String name;
        private String paramIcon;

        public String getName() {
            return name;
        }

        public String getParamIcon() {
            return paramIcon;
        }
    }

    /**
     * Implements Serializable, so its fields are written by Java serialization; adding a field
     * that is not serializable makes writing an instance throw NotSerializableException.
     */
    public static class HighestPriceSpecBean implements Serializable {
        private String model;
        private int id;
        private String logo;
        private int guidePrice;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(int guidePrice) {
            this.guidePrice = guidePrice;
        }
    }

    /**
     * id is a String here, unlike the int id of HighestPriceSpecBean, so comparing the two needs a
     * conversion.
     */
    public static class RecommendSeriesBean {
        private String id;
        private String logo;
        private String name;
        private double maxPrice;
        private double minPrice;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }
    }
}
