package com.jallalor.app.bean;

/**
 * A named item with a checked flag, both written only through setters.
 */
public class Bean {
    private boolean checked;
    private String name;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
