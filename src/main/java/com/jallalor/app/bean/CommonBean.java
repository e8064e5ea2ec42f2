/*
 * Holds either a set of car-search filter values or one series entry, depending on which
 * constructor builds it. One constructor fills the int id, the keyword, the class, energy, intake,
 * gearbox and drive positions, and the price and displacement bounds. The other fills only the
 * string brandId, the series name and the series logo, and leaves every numeric filter at its zero
 * default. upToken and flag have no constructor argument and are set only through their setters.
 * Every field is a primitive or a String, so Java serialization writes them directly.
 */
package com.jallalor.app.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    /*品牌id*/
    private int id = 0;
    /*搜索的关键词*/
    private String keyword;
    /**
     * brandId is a String and is separate from the int id field. The series constructor fills only
     * this one, so id stays 0 there.
     */
    private String brandId;
    /*车系名称*/
    private String strSeriesName;
    /*车系图标*/
    private String strSeriesLogo;
    /*车型(大分类)*/
    private int classPos = 0;
    /*能源类型*/
    private int energyPos = 0;
    /*进气方式*/
    private int luckwayPos = 0;
    /*变速箱*/
    private int gearBoxPos = 0;
    /*驱动方式*/
    private int driveWayPos = 0;
    /*最低价格*/
    private int strMinPrice = 0;
    /*最高价格*/
    private int strMaxPrice = 0;
    /*最小排量*/
    private double displacementMin = 0;
    /*最大排量*/
    private double displacementMax = 0;
    /**
     * Neither constructor sets this field, and toString leaves it out.
     */
    private String upToken;
    private boolean flag;

    /**
     * The parameter order differs from the field order: maximum price comes before minimum,
     * maximum displacement before minimum, and luckwayPos before energyPos. For example, new
     * CommonBean(5, 1, "suv", 300000, 100000, 2.0, 1.5, 0, 2, 1, 3) stores strMinPrice 100000,
     * strMaxPrice 300000, displacementMin 1.5, displacementMax 2.0, luckwayPos 0, energyPos 2,
     * gearBoxPos 1 and driveWayPos 3. Swapped arguments still compile because each pair shares a
     * type.
     */
    public CommonBean(int id, int classPos, String keyword, int strMaxPrice, int strMinPrice,
                      double displacementMax, double displacementMin,
                      int luckwayPos, int energyPos, int gearBoxPos, int driveWayPos) {
        this.id = id;
        this.classPos = classPos;
        this.keyword = keyword;
        this.energyPos = energyPos;
        this.luckwayPos = luckwayPos;
        this.gearBoxPos = gearBoxPos;
        this.driveWayPos = driveWayPos;
        this.strMinPrice = strMinPrice;
        this.strMaxPrice = strMaxPrice;
        this.displacementMin = displacementMin;
        this.displacementMax = displacementMax;
    }


    /**
     * Leaves id and every filter value at 0, and keyword stays null.
     */
    public CommonBean(String brandId, String strSeriesName, String strSeriesLogo) {
        this.brandId = brandId;
        this.strSeriesName = strSeriesName;
        this.strSeriesLogo = strSeriesLogo;
    }

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getClassPos() {
        return classPos;
    }

    public void setClassPos(int classPos) {
        this.classPos = classPos;
    }

    public int getEnergyPos() {
        return energyPos;
    }

    public void setEnergyPos(int energyPos) {
        this.energyPos = energyPos;
    }

    public int getLuckwayPos() {
        return luckwayPos;
    }

    public void setLuckwayPos(int luckwayPos) {
        this.luckwayPos = luckwayPos;
    }

    public int getGearBoxPos() {
        return gearBoxPos;
    }

    public void setGearBoxPos(int gearBoxPos) {
        this.gearBoxPos = gearBoxPos;
    }

    public int getDriveWayPos() {
        return driveWayPos;
    }

    public void setDriveWayPos(int driveWayPos) {
        this.driveWayPos = driveWayPos;
    }

    public int getStrMinPrice() {
        return strMinPrice;
    }

    public void setStrMinPrice(int strMinPrice) {
        this.strMinPrice = strMinPrice;
    }

    public int getStrMaxPrice() {
        return strMaxPrice;
    }

    public void setStrMaxPrice(int strMaxPrice) {
        this.strMaxPrice = strMaxPrice;
    }

    public double getDisplacementMin() {
        return displacementMin;
    }

    public void setDisplacementMin(double displacementMin) {
        this.displacementMin = displacementMin;
    }

    public double getDisplacementMax() {
        return displacementMax;
    }

    public void setDisplacementMax(double displacementMax) {
        this.displacementMax = displacementMax;
    }

    public String getStrSeriesName() {
        return strSeriesName;
    }

    public void setStrSeriesName(String strSeriesName) {
        this.strSeriesName = strSeriesName;
    }

    public String getStrSeriesLogo() {
        return strSeriesLogo;
    }

    public void setStrSeriesLogo(String strSeriesLogo) {
        this.strSeriesLogo = strSeriesLogo;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Lists brandId, the series strings and all filter values, but not id, keyword, upToken or
     * flag, so two objects that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "CommonBean{" +
                "brandId='" + brandId + '\'' +
                ", strSeriesName='" + strSeriesName + '\'' +
                ", strSeriesLogo='" + strSeriesLogo + '\'' +
                ", classPos=" + classPos +
                ", energyPos=" + energyPos +
                ", luckwayPos=" + luckwayPos +
                ", gearBoxPos=" + gearBoxPos +
                ", driveWayPos=" + driveWayPos +
                ", strMinPrice=" + strMinPrice +
                ", strMaxPrice=" + strMaxPrice +
                ", displacementMin=" + displacementMin +
                ", displacementMax=" + displacementMax +
                '}';
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
