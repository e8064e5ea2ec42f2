package com.jallalor.app.bean;

/**
 * One row of a parameter table: group and parameter names, the value, and int ids for the group
 * and the parameter, all set through setters.
 */
public class CarBean {
    private String groupName;
    private String paramName;
    private String paramValue;
    private int groupId;
    private int paramId;
    /**
     * Public and without accessors. Nothing in this class assigns it, so it stays 0 unless a
     * caller sets it directly.
     */
    public int type;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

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

    /**
     * Set here, but read nowhere in this class.
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }
}
