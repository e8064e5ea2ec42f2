/*
 * Holds the detail of one enquiry, with plain accessors and no logic. Compared with
 * DateEnquiryBean, it keeps offerPriceNum, budgetMoney, enquiryCode and guidePrice as strings and
 * remainderSeconds as a long, and it has no lowestPrice or dealerName. Unlike DateEnquiryBean, it
 * does not implement Serializable.
 */
package com.jallalor.app.bean;

public class EnquiryDetailResponse {
    /**
     * A String, so a count such as "3" must be parsed before any arithmetic. Integer.parseInt
     * throws NumberFormatException for null, empty or non-numeric text.
     */
    private String offerPriceNum;
    private String specName;
    private int id;
    private int specId;
    private String seriesName;
    private String budgetMoney;
    private int skuUserId;
    private String specPic;
    private int unread;
    private String licensingCity;
    private String askBeginTime;
    private int enquiryStatus;
    /**
     * A long, wider than the int that DateEnquiryBean uses. A value above 2147483647 fits here but
     * not after a narrowing cast to that class.
     */
    private long remainderSeconds;
    /**
     * An int flag whose values this class does not interpret; it reads 0 when nothing has set it.
     */
    private int isCancel;
    /**
     * A String here but an Object in DateEnquiryBean.
     */
    private String enquiryCode;
    private String createTime;
    /**
     * Stored as text, while DateEnquiryBean keeps the same name as a double. Moving a value
     * between them means Double.parseDouble, which throws NumberFormatException for non-numeric
     * text and NullPointerException for null.
     */
    private String guidePrice;

    public String getOfferPriceNum() {
        return offerPriceNum;
    }

    public void setOfferPriceNum(String offerPriceNum) {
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

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBudgetMoney() {
        return budgetMoney;
    }

    public void setBudgetMoney(String budgetMoney) {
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

    public long getRemainderSeconds() {
        return remainderSeconds;
    }

    public void setRemainderSeconds(long remainderSeconds) {
        this.remainderSeconds = remainderSeconds;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getEnquiryCode() {
        return enquiryCode;
    }

    public void setEnquiryCode(String enquiryCode) {
        this.enquiryCode = enquiryCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }
}
