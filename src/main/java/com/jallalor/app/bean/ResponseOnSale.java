/*
 * Models a list of specification groups plus a separate list of year names. Each group pairs one
 * header record (series id, year, intake type, displacement and a name/value parameter pair) with
 * the specification rows in specViewModelList. Nothing here computes or checks values; every
 * member is a plain getter or setter. ResponseSeriesWithPrice has the same shape, but it is
 * Serializable and types several fields differently (header displacement as String, row guidePric
 * as int), so the two are not interchangeable.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseOnSale {

    /**
     * Year names are kept apart from the groups. Nothing links an entry here to a group's
     * yearName, so callers that need the link must match by text.
     */
    private List<String> yearNameList;
    /**
     * The field name starts with a capital letter, unlike its siblings. The accessors are still
     * named getClassifySpecViewModelList and setClassifySpecViewModelList, so code that maps by
     * field name must use the capitalised name.
     */
    private List<ClassifySpecViewModelListBean> ClassifySpecViewModelList;

    public List<ClassifySpecViewModelListBean> getClassifySpecViewModelList() {
        return ClassifySpecViewModelList;
    }

    public void setClassifySpecViewModelList(List<ClassifySpecViewModelListBean> ClassifySpecViewModelList) {
        this.ClassifySpecViewModelList = ClassifySpecViewModelList;
    }

    public List<String> getYearNameList() {
        return yearNameList;
    }

    public void setYearNameList(List<String> yearNameList) {
        this.yearNameList = yearNameList;
    }

    /**
     * One group: a header record plus the rows listed under it. In the sample, both rows share the
     * yearName 2018款 and cylinder_num 1.5 with the header's yearName and displacement.
     */
    public static class ClassifySpecViewModelListBean {
        /**
         * firstClassify : {"seriesId":11708,"yearName":"2018款","intakeTypeId":102,"displacement":1.5,"paramValue":"MR15T-F","param_name":"发动机型号","intakeType":"自然吸气"}
         * specViewModelList : [{"isSubsidy":0,"yearName":"2018款","id":21365,"model":"microcar M1 1.5T 自动 舒适版 7座","price":110000,"guidePric":117617,"cylinder_num":1.5,"cylinder_orderType":"T涡轮","gearbox":"自动"},{"isSubsidy":0,"yearName":"2018款","id":21363,"model":"microcar M1 1.5T 自动 炫酷版 7座","price":115000,"guidePric":124222,"cylinder_num":1.5,"cylinder_orderType":"T涡轮","gearbox":"自动"}]
         */

        private FirstClassifyBean firstClassify;
        private List<SpecViewModelListBean> specViewModelList;

        public FirstClassifyBean getFirstClassify() {
            return firstClassify;
        }

        public void setFirstClassify(FirstClassifyBean firstClassify) {
            this.firstClassify = firstClassify;
        }

        public List<SpecViewModelListBean> getSpecViewModelList() {
            return specViewModelList;
        }

        public void setSpecViewModelList(List<SpecViewModelListBean> specViewModelList) {
            this.specViewModelList = specViewModelList;
        }

        /**
         * Header of one group. param_name and paramValue form a name/value pair; in the sample the
         * name is 发动机型号 and the value is MR15T-F.
         */
        public static class FirstClassifyBean {
            /**
             * seriesId : 11708
             * yearName : 2018款
             * intakeTypeId : 102
             * displacement : 1.5
             * paramValue : MR15T-F
             * param_name : 发动机型号
             * intakeType : 自然吸气
             */

            private int seriesId;
            private String yearName;
            private int intakeTypeId;
            /**
             * A double here, while the same name is a String in the header of
             * ResponseSeriesWithPrice, so the sample value 1.5 must be parsed when copying across.
             */
            private double displacement;
            private String paramValue;
            private String param_name;
            private String intakeType;

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getYearName() {
                return yearName;
            }

            public void setYearName(String yearName) {
                this.yearName = yearName;
            }

            public int getIntakeTypeId() {
                return intakeTypeId;
            }

            public void setIntakeTypeId(int intakeTypeId) {
                this.intakeTypeId = intakeTypeId;
            }

            public double getDisplacement() {
                return displacement;
            }

            public void setDisplacement(double displacement) {
                this.displacement = displacement;
            }

            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            public String getParam_name() {
                return param_name;
            }

            public void setParam_name(String param_name) {
                this.param_name = param_name;
            }

            public String getIntakeType() {
                return intakeType;
            }

            public void setIntakeType(String intakeType) {
                this.intakeType = intakeType;
            }
        }

        /**
         * One specification row. price and guidePric are separate figures: in the first sample row
         * price is 110000 and guidePric is 117617, a difference of 7617.
         */
        public static class SpecViewModelListBean {
            /**
             * isSubsidy : 0
             * yearName : 2018款
             * id : 21365
             * model : microcar M1 1.5T 自动 舒适版 7座
             * price : 110000
             * guidePric : 117617
             * cylinder_num : 1.5
             * cylinder_orderType : T涡轮
             * gearbox : 自动
             */

            private int isSubsidy;
            private String yearName;
            /**
             * The row's numeric id, 21365 in the first sample row. Nothing here enforces that ids
             * are unique across rows.
             */
            private int id;
            private String model;
            /**
             * price is an int while guidePric is a double, so comparing them widens price to
             * double; 110000 against 117617.0 compares as expected.
             */
            private int price;
            private double guidePric;
            private double cylinder_num;
            private String cylinder_orderType;
            private String gearbox;

            public int getIsSubsidy() {
                return isSubsidy;
            }

            public void setIsSubsidy(int isSubsidy) {
                this.isSubsidy = isSubsidy;
            }

            public String getYearName() {
                return yearName;
            }

            public void setYearName(String yearName) {
                this.yearName = yearName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public double getGuidePric() {
                return guidePric;
            }

            public void setGuidePric(double guidePric) {
                this.guidePric = guidePric;
            }

            public double getCylinder_num() {
                return cylinder_num;
            }

            public void setCylinder_num(double cylinder_num) {
                this.cylinder_num = cylinder_num;
            }

            public String getCylinder_orderType() {
                return cylinder_orderType;
            }

            public void setCylinder_orderType(String cylinder_orderType) {
                this.cylinder_orderType = cylinder_orderType;
            }

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }
        }
    }
}
