/*
 * Holds one province node of a three-level picker. The province name is read through
 * getPickerViewText(), and getCityList() returns the cities. Each CityBean gives its name and its
 * list of area strings.
 */
package com.jallalor.app.bean;

import java.util.List;

/**
 * One province of assets/province.json: {"name":"...","city":[{"name":"...","area":["..."]}]}.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    /**
     * The province name is read only through this method, since the province has no getName().
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
