/*
 * Holds a three-level tree for comparing specs. param holds named groups, each group holds named
 * items, and each item holds valueitems, one value per entry, each tagged with a specid. Reading
 * one cell walks param, then paramitems, then valueitems. Entries at the same index line up as one
 * column only if every item lists its values in the same spec order. Setters on the upper levels
 * let a caller replace a whole list in place.
 */
package com.jallalor.app.bean;

import java.util.List;

public class CarComparisonBean {
    private List<CarComparisonBean.ParamEntity> param;

    public List<CarComparisonBean.ParamEntity> getParam() {
        return param;
    }

    public void setParam(List<CarComparisonBean.ParamEntity> param) {
        this.param = param;
    }

    public static class ParamEntity {
        /**
         * Stays null until it is set, so a new group has no items and must be given a list before
         * items are added.
         */
        private List<CarComparisonBean.ParamEntity.ParamitemsEntity> paramitems;
        private String name;

        public List<CarComparisonBean.ParamEntity.ParamitemsEntity> getParamitems() {
            return paramitems;
        }

        public void setParamitems(List<CarComparisonBean.ParamEntity.ParamitemsEntity> paramitems) {
            this.paramitems = paramitems;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ParamitemsEntity {
            private String name;
            private List<CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity> valueitems;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity> getValueitems() {
                return valueitems;
            }

            public void setValueitems(List<CarComparisonBean.ParamEntity.ParamitemsEntity.ValueitemsEntity> valueitems) {
                this.valueitems = valueitems;
            }

            public static class ValueitemsEntity {
                private String value;
                /**
                 * Has a getter but no setter. A ValueitemsEntity built in code keeps specid null,
                 * and only value can be changed.
                 */
                private String specid;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getSpecid() {
                    return specid;
                }
            }
        }
    }
}
