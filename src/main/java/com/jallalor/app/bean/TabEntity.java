/*
 * Takes the tab title once, at construction, and returns it unchanged as the tab title. A null
 * title passes straight through.
 */
package com.jallalor.app.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab (model year) for CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
