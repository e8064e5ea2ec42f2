/*
 * Holds one enquiry record: the specification and series it concerns, a dealer name, prices,
 * timing values, counters and status codes. Each value has a plain getter and setter with no
 * checks or conversions. The class is Serializable, but budgetMoney and enquiryCode are typed
 * Object, so Java serialization succeeds only when the values stored there are serializable or
 * null. Prices are doubles and counters are ints, unlike EnquiryDetailResponse, which keeps
 * several of the same names as strings.
 */
package com.jallalor.app.bean;

import java.io.Serializable;

public class DateEnquiryBean implements Serializable {

    private int offerPriceNum;
    private String specName;
    private int id;
    private int specId;
    /**
     * lowestPrice and dealerName have no counterpart field in EnquiryDetailResponse.
     */
    private double lowestPrice;
    private String dealerName;
    private String seriesName;
    /**
     * Typed Object, so any value fits. Callers must check its runtime type before casting, and a
     * non-serializable value makes writing the whole bean fail.
     */
    private Object budgetMoney;
    private int skuUserId;
    private String specPic;
    private int unread;
    private String licensingCity;
    private String askBeginTime;
    private int enquiryStatus;
    /**
     * An int here, while EnquiryDetailResponse holds the same name as a long. Copying from that
     * class into this one needs a narrowing cast that overflows for values above
     * Integer.MAX_VALUE.
     */
    private int remainderSeconds;
    /**
     * Kept as an int, not a boolean. This class fixes no meaning for its values, so getIsCancel
     * returns whatever number was set, or 0 by default.
     */
    private int isCancel;
    private Object enquiryCode;
    private String createTime;
    private double guidePrice;

    public int getOfferPriceNum() {
        return offerPriceNum;
    }

    public void setOfferPriceNum(int offerPriceNum) {
        this.offerPriceNum = offerPriceNum;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public Object getBudgetMoney() {
        return budgetMoney;
    }

    public void setBudgetMoney(Object budgetMoney) {
        this.budgetMoney = budgetMoney;
    }

    public int getSkuUserId() {
        return skuUserId;
    }

    public void setSkuUserId(int skuUserId) {
        this.skuUserId = skuUserId;
    }

    public String getSpecPic() {
        return specPic;
    }

    public void setSpecPic(String specPic) {
        this.specPic = specPic;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getLicensingCity() {
        return licensingCity;
    }

    public void setLicensingCity(String licensingCity) {
        this.licensingCity = licensingCity;
    }

    public String getAskBeginTime() {
        return askBeginTime;
    }

    public void setAskBeginTime(String askBeginTime) {
        this.askBeginTime = askBeginTime;
    }

    public int getEnquiryStatus() {
        return enquiryStatus;
    }

    public void setEnquiryStatus(int enquiryStatus) {
        this.enquiryStatus = enquiryStatus;
    }

    public int getRemainderSeconds() {
        return remainderSeconds;
    }

    public void setRemainderSeconds(int remainderSeconds) {
        this.remainderSeconds = remainderSeconds;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public Object getEnquiryCode() {
        return enquiryCode;
    }

    public void setEnquiryCode(Object enquiryCode) {
        this.enquiryCode = enquiryCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }
}
