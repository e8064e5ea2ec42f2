/*
 * Holds one page of a cart: a page count and a list of cart items. Each item names a spec, its
 * exterior and interior colours, a price, a quantity, a pay type and a province and city. Items
 * are partly editable. The flag, colours, quantity, pay type and place names have setters, while
 * the ids, price, logo and leastEarnestMall can only be read.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCartListBean {
    /**
     * Null when nothing fills it; the getter returns this same list, not a copy.
     */
    private List<ShopCartListBean.ListBean> list;
    private int pages;

    public List<ShopCartListBean.ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Only the item declares Serializable. Serializing a ShopCartListBean itself would throw
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * A boolean that callers may toggle per item through setFlag; it defaults to false.
         */
        private boolean flag;
        private String specName;
        private String outColor;
        private String innerColor;
        /**
         * Here the price is a double, while the order list in ShopOrderPageBean keeps its prices
         * as Strings.
         */
        private double platformPrice;
        /**
         * The setter takes any int; nothing here keeps the quantity positive.
         */
        private int number;
        private int skuId;
        /**
         * An int, unlike leastEarnest in ShopOrderPageBean, which is a String.
         */
        private int leastEarnestMall;
        private int payType;
        private String logo;
        /**
         * cityId can only be read, while cityName and provinceName have setters. Changing a name
         * through a setter does not update this id.
         */
        private int cityId;
        private int id;
        private String provinceName;
        private String cityName;
        private int specId;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getSpecName() {
            return specName;
        }

        public String getOutColor() {
            return outColor;
        }

        public void setOutColor(String outColor) {
            this.outColor = outColor;
        }

        public String getInnerColor() {
            return innerColor;
        }

        public void setInnerColor(String innerColor) {
            this.innerColor = innerColor;
        }

        public double getPlatformPrice() {
            return platformPrice;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getLeastEarnestMall() {
            return leastEarnestMall;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getLogo() {
            return logo;
        }

        public int getCityId() {
            return cityId;
        }

        public int getId() {
            return id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getSpecId() {
            return specId;
        }
    }
}
