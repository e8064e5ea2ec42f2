/*
 * Holds one city's province and city ids, names, pinyin and letters plus a state, all set by a
 * constructor and read only through getters, so an instance never changes after it is built.
 */
package com.jallalor.app.bean;

/**
 * One city row, built from ResponseAliveCity.AreaListBean or read back from the city table.
 */
public class ResponseCity {
    private int provinceId;
    private String provinceName;
    private String provinceLetter;
    private int cityId;
    private String cityName;
    private String cityPinyin;
    private String cityLetter;
    private int state;

    /**
     * Main constructor; copies each argument into its field unchanged, with no null or range
     * checks.
     */
    public ResponseCity(int provinceId, String provinceName, String provinceLetter, int cityId, String cityName,
                        String cityPinyin, String cityLetter, int state) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.provinceLetter = provinceLetter;
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityPinyin = cityPinyin;
        this.cityLetter = cityLetter;
        this.state = state;
    }

    /**
     * Forwards the eight values after id, in the same order, to the main constructor, so an
     * instance built either way fills the same eight fields.
     */
    public ResponseCity(int id, int provinceId, String provinceName, String provinceLetter, int cityId,
                        String cityName, String cityPinyin, String cityLetter, int state) {
        this(provinceId, provinceName, provinceLetter, cityId, cityName, cityPinyin, cityLetter, state);
    }

    public String getCityLetter() {
        return cityLetter;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public int getState() {
        return state;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceLetter() {
        return provinceLetter;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }
}
