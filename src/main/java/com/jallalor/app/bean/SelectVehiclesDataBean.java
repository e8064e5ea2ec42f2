/*
 * Holds data for one vehicle: brand name, image address, full name, price text and a car count,
 * with plain accessors and no logic.
 */
package com.jallalor.app.bean;

public class SelectVehiclesDataBean {
    private String brandName;

    private String vehiclesImgUrl;
    /**
     * 宝马 5系 530i xDrive M运动设计套装
     */
    private String vehiclesName;
    /**
     * The price is kept as a String, so any numeric comparison needs parsing first.
     */
    private String vehiclesPrice;
    /**
     * A boxed Integer that is null until set. Assigning getVehiclesCarCount() to an int before
     * then throws NullPointerException.
     */
    private Integer vehiclesCarCount;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehiclesImgUrl() {
        return vehiclesImgUrl;
    }

    public void setVehiclesImgUrl(String vehiclesImgUrl) {
        this.vehiclesImgUrl = vehiclesImgUrl;
    }

    public String getVehiclesName() {
        return vehiclesName;
    }

    public void setVehiclesName(String vehiclesName) {
        this.vehiclesName = vehiclesName;
    }

    public String getVehiclesPrice() {
        return vehiclesPrice;
    }

    public void setVehiclesPrice(String vehiclesPrice) {
        this.vehiclesPrice = vehiclesPrice;
    }

    public Integer getVehiclesCarCount() {
        return vehiclesCarCount;
    }

    public void setVehiclesCarCount(Integer vehiclesCarCount) {
        this.vehiclesCarCount = vehiclesCarCount;
    }
}
