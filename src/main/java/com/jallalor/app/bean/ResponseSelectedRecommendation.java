/*
 * Holds three recommendation lists, brands, series and selection options, each of its own nested
 * type and read only through getters with no setters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseSelectedRecommendation {
    private List<ResponseSelectedRecommendation.BrandListBean> brandList;
    private List<ResponseSelectedRecommendation.SeriesListBean> seriesList;
    private List<ResponseSelectedRecommendation.AppSelectionListBean> appSelectionList;

    public List<ResponseSelectedRecommendation.BrandListBean> getBrandList() {
        return brandList;
    }

    public List<ResponseSelectedRecommendation.SeriesListBean> getSeriesList() {
        return seriesList;
    }

    public List<ResponseSelectedRecommendation.AppSelectionListBean> getAppSelectionList() {
        return appSelectionList;
    }

    public static class AppSelectionListBean {
        /**
         * selectType is an int defaulting to 0, and the Object fields below stay null when never
         * filled.
         */
        private int selectType;
        /**
         * maxValue, minValue and targetId are typed Object, so their runtime type is whatever
         * filled them; casting without an instanceof check can throw ClassCastException.
         */
        private Object maxValue;
        private Object minValue;
        private Object targetId;
        private String name;

        public int getSelectType() {
            return selectType;
        }

        public Object getMaxValue() {
            return maxValue;
        }

        public Object getMinValue() {
            return minValue;
        }

        public Object getTargetId() {
            return targetId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One brand with id, name and logo, the same three values ResponseBrandList keeps besides
     * letter.
     */
    public static class BrandListBean {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    /**
     * One series entry; framesNum is an int defaulting to 0 when never filled.
     */
    public static class SeriesListBean {
        private int id;
        private int framesNum;
        private String url;
        private String title;
        private String pic;
        private String name;
        /**
         * lsjLogo and logo are separate strings with their own getters; both stay null unless
         * filled.
         */
        private String lsjLogo;
        private String logo;

        public int getId() {
            return id;
        }

        public int getFramesNum() {
            return framesNum;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getLsjLogo() {
            return lsjLogo;
        }

        public String getLogo() {
            return logo;
        }
    }
}
