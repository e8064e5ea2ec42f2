/*
 * Holds one form submission, set in a single constructor call and never changed afterwards, since
 * there are no setters or getters.
 */
package com.jallalor.app.bean;

/**
 * Legacy lead (enquiry / trade-in) submitted as a JSON body; the arguments follow the caller's
 * comments in CheckFloorPriceActivity.commitData().
 */
public class CommitBean {
    private String name;
    private String phone;
    private int source;
    private int cityId;
    private String city;
    /**
     * An array of boxed Integers, so one submission can name several dealers. Any single element
     * can also be null.
     */
    private Integer[] dealerId;
    private String dealer;
    private int joinId;
    private int joinId2;
    private String mac;
    private String firstRegisterTime;
    private int specId;
    private String specName;
    private String subBrandId;
    private String subBrand;
    /**
     * An int rather than a boolean, so a caller passes a number.
     */
    private int isExchange;
    private int exchangeSpecId;
    private String exchangeSpecName;
    /**
     * The exact price as a double sits beside a text range, and nothing here keeps the two in
     * step.
     */
    private double exchangePrice;
    private String exchangePriceRange;

    /**
     * Arguments follow the field order. Pairs of the same type, such as joinId and joinId2 or
     * specId and exchangeSpecId, swap silently if they are passed in the wrong order.
     */
    public CommitBean(String name, String phone, int source, int cityId, String city, Integer[] dealerId,
                      String dealer, int joinId, int joinId2, String mac, String firstRegisterTime, int specId,
                      String specName, String subBrandId, String subBrand, int isExchange, int exchangeSpecId,
                      String exchangeSpecName, double exchangePrice, String exchangePriceRange) {
        this.name = name;
        this.phone = phone;
        this.source = source;
        this.cityId = cityId;
        this.city = city;
        this.dealerId = dealerId;
        this.dealer = dealer;
        this.joinId = joinId;
        this.joinId2 = joinId2;
        this.mac = mac;
        this.firstRegisterTime = firstRegisterTime;
        this.specId = specId;
        this.specName = specName;
        this.subBrandId = subBrandId;
        this.subBrand = subBrand;
        this.isExchange = isExchange;
        this.exchangeSpecId = exchangeSpecId;
        this.exchangeSpecName = exchangeSpecName;
        this.exchangePrice = exchangePrice;
        this.exchangePriceRange = exchangePriceRange;
    }
}
