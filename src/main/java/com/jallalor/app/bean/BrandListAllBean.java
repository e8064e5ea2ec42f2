/*
 * Groups brand entries under one letter. letter names the group and brandList holds its entries.
 * Every entry field is a String except id, an int, so time values and flags must be parsed before
 * they can be compared or sorted.
 */
package com.jallalor.app.bean;

import java.util.List;

public class BrandListAllBean {
    private List<BrandListAllBean.BrandListBean> brandList;
    /**
     * Each entry has its own letter field as well, and nothing here keeps the two the same.
     */
    private String letter;

    public List<BrandListAllBean.BrandListBean> getBrandList() {
        return brandList;
    }

    public String getLetter() {
        return letter;
    }

    public static class BrandListBean {
        /**
         * A String, not a boolean, so a test compares its text rather than reading a flag.
         */
        private String isHot;
        private String sourceUrl;
        private String updateTime;
        private String createdTime;
        private String letter;
        private String country;
        private String url;
        private String logo;
        private String name;
        /**
         * The only numeric field of an entry.
         */
        private int id;

        public String getIsHot() {
            return isHot;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getLetter() {
            return letter;
        }

        public String getCountry() {
            return country;
        }

        public String getUrl() {
            return url;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
