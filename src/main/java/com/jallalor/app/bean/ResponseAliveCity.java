/*
 * Holds a list of AreaListBean rows, each carrying one city with its province id, name and letter,
 * the city id, name, pinyin and letter, and an int state, all read through getters only.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseAliveCity {
    private List<ResponseAliveCity.AreaListBean> areaList;

    public List<ResponseAliveCity.AreaListBean> getAreaList() {
        return areaList;
    }

    /**
     * Carries the same eight values as ResponseCity plus its own id.
     */
    public static class AreaListBean {
        private int id;
        private int provinceId;
        private String provinceName;
        private String provinceLetter;
        private int cityId;
        private String cityName;
        private String cityPinyin;
        private String cityLetter;
        /**
         * state is an int that defaults to 0 when never filled, so a missing state reads as 0.
         */
        private int state;

        public int getId() {
            return id;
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

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityPinyin() {
            return cityPinyin;
        }

        public String getCityLetter() {
            return cityLetter;
        }

        public int getState() {
            return state;
        }
    }
}
