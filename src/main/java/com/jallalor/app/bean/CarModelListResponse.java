/*
 * Groups specs under one year label. Each spec keeps its id, name and both prices as strings, so
 * any price arithmetic must parse them first.
 */
package com.jallalor.app.bean;

import java.util.List;

public class CarModelListResponse {
    private List<CarModelListResponse.SpecListBean> specList;
    private String year;

    public List<CarModelListResponse.SpecListBean> getSpecList() {
        return specList;
    }

    public String getYear() {
        return year;
    }

    public static class SpecListBean {
        private String specId;
        private String specName;
        private String price;
        private String guidePrice;
        /**
         * The only field with a setter, so a caller can fill it in after the spec exists while
         * every other field stays as received.
         */
        private String yearName;

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getPrice() {
            return price;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getYearName() {
            return yearName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }
    }
}
