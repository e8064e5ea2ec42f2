/*
 * Holds the index screen's three ad lists, banners, columns and details, each list of its own
 * nested type and read only through getters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseIndexAdBean {
    private List<ResponseIndexAdBean.BannerListBean> bannerList;
    private List<ResponseIndexAdBean.ColumnListBean> columnList;
    private List<ResponseIndexAdBean.DetailListBean> detailList;

    public List<ResponseIndexAdBean.BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<ResponseIndexAdBean.ColumnListBean> getColumnList() {
        return columnList;
    }

    public List<ResponseIndexAdBean.DetailListBean> getDetailList() {
        return detailList;
    }

    public static class BannerListBean {
        private String pic;
        private int id;
        private String url;
        private String title;
        /**
         * An Integer, not an int, so a missing value stays null rather than 0; unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer showAdTag;

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public Integer getShowAdTag() {
            return showAdTag;
        }
    }

    /**
     * Like BannerListBean but adds template and description, and its showAdTag is a plain int
     * defaulting to 0, so here a missing value cannot be told from 0.
     */
    public static class ColumnListBean {
        private int template;
        private String pic;
        private int id;
        private String url;
        private String title;
        private String description;
        private int showAdTag;

        public int getTemplate() {
            return template;
        }

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getShowAdTag() {
            return showAdTag;
        }
    }

    /**
     * Has no fields, so each detailList element carries nothing beyond its presence in the list.
     */
    public static class DetailListBean {
    }
}
