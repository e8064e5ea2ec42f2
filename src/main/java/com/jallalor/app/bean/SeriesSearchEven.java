/*
 * Bundles search filter values as public String fields plus a list of SelectInfo entries; the
 * outer class and SelectInfo both implement Serializable, so a filled object can go through Java
 * serialization as one unit.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class SeriesSearchEven implements Serializable {
    /**
     * The "0" default here and the "1" default for sortType are overwritten by the single
     * constructor, which assigns every field, null included.
     */
    public String strMinPrice = "0";
    public String strMaxPrice;
    public String sortType = "1";
    public String judgingCondition;
    public String levelId;
    public String country;
    public String flowModeId;
    public String energyId;
    public String typeName;
    public String importDesc;
    public String seatNum;

    public List<SelectInfo> selectInfos;

    /**
     * sortType comes after energyId and seatNum comes last, out of field order; because these are
     * mostly String parameters, swapped arguments still compile.
     */
    public SeriesSearchEven(String strMinPrice, String strMaxPrice, String judgingCondition, String levelId, String country, String flowModeId, String energyId, String sortType, String typeName, String importDesc, List<SelectInfo> selectInfos, String seatNum) {
        this.strMinPrice = strMinPrice;
        this.strMaxPrice = strMaxPrice;
        this.judgingCondition = judgingCondition;
        this.levelId = levelId;
        this.country = country;
        this.flowModeId = flowModeId;
        this.energyId = energyId;
        this.sortType = sortType;
        this.typeName = typeName;
        this.importDesc = importDesc;
        this.selectInfos = selectInfos;
        this.seatNum = seatNum;
    }

    public static class SelectInfo implements Serializable {
        public String name;
        public int type;
        public int id;

        /**
         * id is not set here and stays 0 until it is assigned directly.
         */
        public SelectInfo(String name, int type) {
            this.type = type;
            this.name = name;

        }
    }
}
