/*
 * Models series specifications with prices as a list of groups plus a list of year names, each
 * group pairing a header record with its specification rows. Every class in the tree implements
 * Serializable, so the whole structure can go through Java serialization as long as the runtime
 * values in its Object and List fields are serializable. Compared with ResponseOnSale, it adds
 * per-row state, picture, logo, selection, on-sale and sales-id data and a header list of states.
 * All members are plain getters and setters except the row's toString.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseSeriesWithPrice implements Serializable {

    /**
     * As in ResponseOnSale, the field name starts with a capital letter, which the accessor names
     * do not show.
     */
    private List<ClassifySpecViewModelListBean> ClassifySpecViewModelList;
    private List<String> yearNameList;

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
     * A group of rows under one header. The lists are held by reference, so an edit made through
     * getSpecViewModelList changes this group.
     */
    public static class ClassifySpecViewModelListBean implements Serializable {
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
         * Header of one group. Its types differ from the ResponseOnSale header: yearName is Object
         * and displacement is String, and housePower and states are extra fields.
         */
        public static class FirstClassifyBean implements Serializable {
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
            /**
             * Typed Object, so it may hold a String such as 2018款 or some other type. Callers must
             * check the type before casting, and a non-serializable value breaks serialization of
             * the enclosing bean.
             */
            private Object yearName;
            private int intakeTypeId;
            /**
             * Kept as text, so "1.5" needs Double.parseDouble before any arithmetic; that call
             * throws NumberFormatException for non-numeric text.
             */
            private String displacement;
            private String paramValue;
            private String param_name;
            private String intakeType;
            /**
             * housePower : 1.5
             */

            private String housePower;
            /**
             * state那一块的数据
             */
            private List<Integer> states;

            public String getHousePower() {
                return housePower;
            }

            public void setHousePower(String housePower) {
                this.housePower = housePower;
            }

            public String getDisplacement() {
                return displacement;
            }

            public void setDisplacement(String displacement) {
                this.displacement = displacement;
            }

            public String getParam_name() {
                return param_name;
            }

            public void setParam_name(String param_name) {
                this.param_name = param_name;
            }

            public Object getYearName() {
                return yearName;
            }

            public void setYearName(Object yearName) {
                this.yearName = yearName;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            public String getIntakeType() {
                return intakeType;
            }

            public void setIntakeType(String intakeType) {
                this.intakeType = intakeType;
            }

            public int getIntakeTypeId() {
                return intakeTypeId;
            }

            public void setIntakeTypeId(int intakeTypeId) {
                this.intakeTypeId = intakeTypeId;
            }

            /**
             * Returns the stored list itself, or null if it was never set. The elements are boxed
             * Integers, so unboxing a null element throws NullPointerException.
             */
            public List<Integer> getStates() {
                return states;
            }

            public void setStates(List<Integer> states) {
                this.states = states;
            }
        }

        /**
         * One specification row with price and status data. Unlike the ResponseOnSale row,
         * guidePric is an int here, and the row adds state, pic_num, pic, logo, flag, onSales and
         * salesId.
         */
        public static class SpecViewModelListBean implements Serializable {
            /**
             * isSubsidy : 0
             * yearName : 2018款
             * id : 21365
             * model : microcar M1 1.5T 自动 舒适版 7座
             * price : 110000
             * state:1,2,4  1代表有销售价带有（预付）2代表有销售价不带（预付） 4代表订金可退标识
             * guidePric : 117617
             * cylinder_num : 1.5
             * cylinder_orderType : T涡轮
             * gearbox : 自动
             */

            private int isSubsidy;
            private String yearName;
            private int id;
            private String model;
            private int price;
            /**
             * An int here but a double in ResponseOnSale, so copying a value such as 117617.5
             * across needs a cast that drops the .5.
             */
            private int guidePric;
            private double cylinder_num;
            private String cylinder_orderType;
            private String gearbox;

            /**
             * Reads onSales, which is declared further down. Java lets a method use a field
             * declared later in the class, so this member order has no effect.
             */
            public boolean isOnSales() {
                return onSales;
            }

            public void setOnSales(boolean onSales) {
                this.onSales = onSales;
            }

            /**
             * One int code per row, set only through setState. A row whose state was never set
             * reads as 0, which is not in the 1, 2, 4 set that the class comment names.
             */
            private int state;
            /**
             * pic_num and pic are stored independently, and nothing here keeps them consistent.
             * pic_num appears in toString while pic does not.
             */
            private int pic_num;
            private String pic;

            public int getSalesId() {
                return salesId;
            }

            public void setSalesId(int salesId) {
                this.salesId = salesId;
            }

            /**
             * These four fields default to null, false, false and 0 until a setter runs.
             */
            private String logo;
            private boolean flag;
            private boolean onSales;
            /**
             * An int separate from id; both default to 0.
             */
            private int salesId;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPic_num() {
                return pic_num;
            }

            public void setPic_num(int pic_num) {
                this.pic_num = pic_num;
            }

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

            public int getGuidePric() {
                return guidePric;
            }

            public void setGuidePric(int guidePric) {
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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Prints id, model, yearName, isSubsidy, guidePric, cylinder_num, cylinder_orderType,
             * gearbox, price, state and pic_num. It leaves out pic, logo, flag, onSales and
             * salesId, so log output cannot show selection or on-sale status.
             */
            @Override
            public String toString() {
                return "SpecViewModelListBean{" +
                        "id=" + id +
                        ", model='" + model + '\'' +
                        ", yearName='" + yearName + '\'' +
                        ", isSubsidy=" + isSubsidy +
                        ", guidePric=" + guidePric +
                        ", cylinder_num=" + cylinder_num +
                        ", cylinder_orderType='" + cylinder_orderType + '\'' +
                        ", gearbox='" + gearbox + '\'' +
                        ", price=" + price +
                        ", state=" + state +
                        ", pic_num=" + pic_num +
                        '}';
            }
        }
    }
}
