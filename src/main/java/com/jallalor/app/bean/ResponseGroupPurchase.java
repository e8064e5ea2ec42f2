/*
 * Holds one page of group-purchase results: a ListBean list with pages and total counts, each
 * entry carrying a url, id, name, enrolment, price range, start time and picture.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseGroupPurchase {
    /**
     * pages and total are ints that stay 0 when never filled, so an empty response reads as zero
     * pages.
     */
    private int pages;
    private List<ResponseGroupPurchase.ListBean> list;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<ResponseGroupPurchase.ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String url;
        // an int: its callers pass it on as the extra GroupWebActivity reads with getIntExtra
        private int id;
        private String name;
        private String enrolment;
        /**
         * minPrice and maxPrice are doubles held side by side as a range; the bean itself does not
         * enforce any order between them.
         */
        private double minPrice;
        private double maxPrice;
        private String startGroupTime;
        private String pic;

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEnrolment() {
            return enrolment;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public String getStartGroupTime() {
            return startGroupTime;
        }

        public String getPic() {
            return pic;
        }
    }
}
