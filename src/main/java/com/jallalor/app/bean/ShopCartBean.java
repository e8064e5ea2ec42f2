/*
 * Carries shopping-cart and order data in one Serializable bean with two separate field groups:
 * the c-prefixed item fields, filled by the ten-argument constructor, and the order fields with a
 * list of OrderCarInfoBeanListBean entries, filled by the nine- and eight-argument constructors.
 * No constructor sets both groups, so the group a constructor skips stays null or 0 until its
 * setters are called. The nested entry class is Serializable as well, which the outer object needs
 * when its list is non-null and it is serialized.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCartBean implements Serializable {

    private String id;
    private int mId;
    private String name;
    private String phone;
    private int cityId;
    private String pickDate;
    private String address;
    private String orderPayType;
    /**
     * Held by reference exactly as passed to a constructor or setter, with no copy, so later
     * changes to the caller's list show through this bean.
     */
    private List<OrderCarInfoBeanListBean> orderCarInfoBeanList;
    private String cpic;

    public String getCpic() {
        return cpic;
    }

    public void setCpic(String cpic) {
        this.cpic = cpic;
    }

    /**
     * Separate from the order field name; only the ten-argument constructor and setCname set it.
     */
    private String cname;//车名字

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * Accessors for the item fields are placed before their declarations further down; Java lets
     * methods use fields declared anywhere in the class.
     */
    public String getCoutcolor() {
        return coutcolor;
    }

    public void setCoutcolor(String coutcolor) {
        this.coutcolor = coutcolor;
    }

    public String getCincolor() {
        return cincolor;
    }

    public void setCincolor(String cincolor) {
        this.cincolor = cincolor;
    }

    public String getCprice() {
        return cprice;
    }

    public void setCprice(String cprice) {
        this.cprice = cprice;
    }

    public String getCnumber() {
        return cnumber;
    }

    public void setCnumber(String cnumber) {
        this.cnumber = cnumber;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCleast() {
        return cleast;
    }

    public void setCleast(String cleast) {
        this.cleast = cleast;
    }

    public String getCcityid() {
        return ccityid;
    }

    public void setCcityid(String ccityid) {
        this.ccityid = ccityid;
    }

    public int getCskuid() {
        return cskuid;
    }

    public void setCskuid(int cskuid) {
        this.cskuid = cskuid;
    }

    private String coutcolor;//for example 黑色
    private String cincolor;//for example 白色
    /**
     * Price and quantity are kept as text, so any arithmetic on them needs parsing first, unlike
     * the int number in OrderCarInfoBeanListBean.
     */
    private String cprice;//车的单价
    private String cnumber;//购买的数量
    private String ctype;
    private String cleast;
    /**
     * ccityid is a String while the order field cityId is an int, so moving a value between them
     * needs a conversion.
     */
    private String ccityid;
    private int cskuid;

    /**
     * Leaves every String and the list null and every int 0.
     */
    public ShopCartBean() {
    }

    /**
     * cpic is taken after cleast rather than beside cname, and the first nine parameters are all
     * String, so swapped arguments compile without error.
     */
    public ShopCartBean(String cname, String coutcolor, String cincolor, String cprice, String cnumber, String ctype, String cleast, String cpic, String ccityid, int cskuid) {
        this.cname = cname;
        this.coutcolor = coutcolor;
        this.cincolor = cincolor;
        this.cprice = cprice;
        this.cnumber = cnumber;
        this.ctype = ctype;
        this.cleast = cleast;
        this.cpic = cpic;
        this.ccityid = ccityid;
        this.cskuid = cskuid;
    }

    /**
     * Prints only the item fields except ccityid and cskuid; the order fields and the list are
     * left out, so two beans differing only there print the same.
     */
    @Override
    public String toString() {
        return "ShopCartBean{" +
                "cname='" + cname + '\'' +
                ", coutcolor='" + coutcolor + '\'' +
                ", cincolor='" + cincolor + '\'' +
                ", cprice='" + cprice + '\'' +
                ", cnumber='" + cnumber + '\'' +
                ", ctype='" + ctype + '\'' +
                ", cleast='" + cleast + '\'' +
                ", cpic='" + cpic + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getPickDate() {
        return pickDate;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public List<OrderCarInfoBeanListBean> getOrderCarInfoBeanList() {
        return orderCarInfoBeanList;
    }

    public void setOrderCarInfoBeanList(List<OrderCarInfoBeanListBean> orderCarInfoBeanList) {
        this.orderCarInfoBeanList = orderCarInfoBeanList;
    }

    /**
     * Sets every order field, id included, and leaves the item fields unset.
     */
    public ShopCartBean(String id, int mId, String name, String phone, int cityId, String pickDate, String address, String orderPayType, List<OrderCarInfoBeanListBean> orderCarInfoBeanList) {
        this.id = id;
        this.mId = mId;
        this.name = name;
        this.phone = phone;
        this.cityId = cityId;
        this.pickDate = pickDate;
        this.address = address;
        this.orderPayType = orderPayType;
        this.orderCarInfoBeanList = orderCarInfoBeanList;
    }

    /**
     * Same as the nine-argument constructor except that id is not assigned and stays null.
     */
    public ShopCartBean(int mId, String name, String phone, int cityId, String pickDate, String address, String orderPayType, List<OrderCarInfoBeanListBean> orderCarInfoBeanList) {
        this.mId = mId;
        this.name = name;
        this.phone = phone;
        this.cityId = cityId;
        this.pickDate = pickDate;
        this.address = address;
        this.orderPayType = orderPayType;
        this.orderCarInfoBeanList = orderCarInfoBeanList;
    }


    /**
     * Static nested, so an entry holds no hidden reference to an outer ShopCartBean and can be
     * created on its own.
     */
    public static class OrderCarInfoBeanListBean implements Serializable {
        private int cityId;
        private int skuId;
        /**
         * payType is an int here while the outer orderPayType is a String.
         */
        private int payType;
        private String outColor;
        private String innerColor;
        private int number;
        private String shopCarId;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getShopCarId() {
            return shopCarId;
        }

        public void setShopCarId(String shopCarId) {
            this.shopCarId = shopCarId;
        }
    }
}
