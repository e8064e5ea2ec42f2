/*
 * Holds a spec's parameter table: a spec name, a list of colour values, and groups that each carry
 * a name, an id and a list of ParamListBean name and value pairs. The group and param beans have
 * setters for their names, values and list, so a table can be rebuilt or relabelled after it is
 * filled; groupId and paramId have only getters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseSpecParams {
    private List<ResponseSpecParams.GroupParamsViewModelListBean> groupParamsViewModelList;
    private String specName;
    private List<ResponseSpecParams.ColorBean> specColorList;

    public List<ResponseSpecParams.GroupParamsViewModelListBean> getGroupParamsViewModelList() {
        return groupParamsViewModelList;
    }

    public String getSpecName() {
        return specName;
    }

    public List<ResponseSpecParams.ColorBean> getSpecColorList() {
        return specColorList;
    }

    public static class ColorBean {
        /**
         * colorValue is the only value a ColorBean holds, kept as a String.
         */
        private String colorValue;

        public String getColorValue() {
            return colorValue;
        }
    }

    public static class GroupParamsViewModelListBean {
        private String groupName;
        private List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> paramList;
        /**
         * groupId is an int defaulting to 0 when never filled.
         */
        private int groupId;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> getParamList() {
            return paramList;
        }

        /**
         * Replaces the list reference itself; the list held before is not modified.
         */
        public void setParamList(List<ResponseSpecParams.GroupParamsViewModelListBean.ParamListBean> paramList) {
            this.paramList = paramList;
        }

        public int getGroupId() {
            return groupId;
        }

        public static class ParamListBean {
            private String paramName;
            /**
             * paramValue is a String, so numeric parameters arrive as text and need parsing before
             * arithmetic.
             */
            private String paramValue;
            private int paramId;

            public String getParamName() {
                return paramName;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            public int getParamId() {
                return paramId;
            }
        }
    }
}
