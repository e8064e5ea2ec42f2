package com.jallalor.app.bean;

import java.util.List;

public class ShopOrderPageBeanC {
    private int pages;
    private List<ShopOrderPageBeanC.ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ShopOrderPageBeanC.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int orderId;
        private int payStatus;
        private int orderPayType;
        private String platformPrice;
        private String code;
        private String phone;
        private String name;
        private String leastEarnest;
        private int number;
        private String innerColor;
        private String outColor;
        private String specName;
        private String logo;
        private int cityId;
        private int skuId;
        private String address;
        private String pickData;

        public int getOrderId() {
            return orderId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getOrderPayType() {
            return orderPayType;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getLeastEarnest() {
            return leastEarnest;
        }

        public int getNumber() {
            return number;
        }

        public String getInnerColor() {
            return innerColor;
        }

        public String getOutColor() {
            return outColor;
        }

        public String getSpecName() {
            return specName;
        }

        public String getLogo() {
            return logo;
        }

        public int getCityId() {
            return cityId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getAddress() {
            return address;
        }

        public String getPickData() {
            return pickData;
        }
    }
}
