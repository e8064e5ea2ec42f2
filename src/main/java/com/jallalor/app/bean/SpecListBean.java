/*
 * Holds one spec entry as strings together with a checked flag that lives only in the object; no
 * constructor takes the flag, so it starts false and changes only through setChecked.
 */
package com.jallalor.app.bean;

public class SpecListBean {


    private String specId;
    private String specName;
    /**
     * Both prices are kept as text, so comparing or summing them needs parsing first.
     */
    private String price;
    private String guidePrice;
    private String yearName;

    private boolean checked;

    /**
     * Leaves all strings null and checked false.
     */
    public SpecListBean() {
    }

    /**
     * Parameters follow field order; all five are String, so swapped arguments still compile.
     */
    public SpecListBean(String specId, String specName, String price, String guidePrice, String yearName) {
        this.specId = specId;
        this.specName = specName;
        this.price = price;
        this.guidePrice = guidePrice;
        this.yearName = yearName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
