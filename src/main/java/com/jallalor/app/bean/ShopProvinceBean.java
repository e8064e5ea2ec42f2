/*
 * Holds one province for a picker: its display text and its cities. Each city has an id, a name
 * and a list of area names as plain strings. All fields are read-only, and each getter returns the
 * stored list itself.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ShopProvinceBean {
    private String pickerViewText;
    private List<CityModelBean> cityModelList;

    public String getPickerViewText() {
        return pickerViewText;
    }

    public List<CityModelBean> getCityModelList() {
        return cityModelList;
    }

    public static class CityModelBean {
        private int cityId;
        private String cityName;
        private List<String> area;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
