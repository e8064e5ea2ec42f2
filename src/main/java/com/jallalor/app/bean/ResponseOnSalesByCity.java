/*
 * Holds one page of on-sale listings for a city: a ListBean list and a page count, each entry
 * carrying sale id, series and spec names, price, picture, order number and guide price.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseOnSalesByCity {
    private List<ResponseOnSalesByCity.ListBean> list;
    private int pages;

    public List<ResponseOnSalesByCity.ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private int salesId;
        private String seriesName;
        private String specName;
        /**
         * price is a double here while ResopnseOnSalesDetails keeps price as a String, so moving a
         * price between them needs a conversion.
         */
        private double price;
        private String pic;
        private String order_num;
        private double guidePrice;

        public int getSalesId() {
            return salesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSpecName() {
            return specName;
        }

        public double getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }

        public String getOrder_num() {
            return order_num;
        }

        public double getGuidePrice() {
            return guidePrice;
        }
    }
}
