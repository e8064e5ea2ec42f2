/*
 * Holds one page of search results: pages and total counts with a ListBean list, each entry
 * carrying a name, two logo strings, a price range, an id and a level.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseSearch {
    private int pages;
    private int total;
    private List<ResponseSearch.ListBean> list;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<ResponseSearch.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String logo;
        private double minPrice;
        private double maxPrice;
        private int id;
        /**
         * logo and logoUrl are separate fields, each with its own getter; both stay null unless
         * filled.
         */
        private String logoUrl;
        /**
         * level is an int defaulting to 0 when never filled.
         */
        private int level;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public int getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getLevel() {
            return level;
        }
    }
}
