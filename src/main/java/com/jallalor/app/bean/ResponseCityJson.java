/*
 * Pairs a city id and a city name, both strings set once by the only constructor.
 */
package com.jallalor.app.bean;

public class ResponseCityJson {

    /**
     * cityId : 2
     * cityName : 北京
     */

    private String cityId;
    private String cityName;

    public ResponseCityJson(String cityId,String cityName){
        this.cityId = cityId;
        this.cityName = cityName;
    }

}
