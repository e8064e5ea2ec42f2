/*
 * Holds one dealer's ids, company and shop names, address, phone, price, type and recommend flag,
 * plus a latitude and longitude pair, all read only through getters.
 */
package com.jallalor.app.bean;

public class ResponseDealers {
    private int dealerId;
    private String companyName;
    private int isRecommend;
    private String address;
    private int price;
    private String tel;
    private String name;
    private String shopName;
    private int type;
    /**
     * latitude and longitude are doubles defaulting to 0.0, so a dealer never filled sits at 0,0
     * and cannot be told from one placed there.
     */
    private double latitude;
    private double longitude;

    public int getDealerId() {
        return dealerId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getAddress() {
        return address;
    }

    public int getPrice() {
        return price;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public int getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
