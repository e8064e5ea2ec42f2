/*
 * Holds a recommendation result as two lists: brands and series, each entry with an id, a name and
 * a logo. The nested types are read-only, with no setters. The getters return the stored lists
 * themselves, so a caller that changes a list changes it here too.
 */
package com.jallalor.app.bean;

import java.util.List;

public class SelectedRecommendBean {
    /**
     * Stays null when nothing fills it; check it before iterating.
     */
    private List<SelectedRecommendBean.BrandListBean> brandList;
    private List<SelectedRecommendBean.SeriesListBean> seriesList;

    public List<SelectedRecommendBean.BrandListBean> getBrandList() {
        return brandList;
    }

    public List<SelectedRecommendBean.SeriesListBean> getSeriesList() {
        return seriesList;
    }

    /**
     * A name and picture pair, shaped like the other entries but without an id.
     */
    public static class AppSelectionListBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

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

    public static class SeriesListBean {
        private int id;
        private String logo;
        private String name;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
