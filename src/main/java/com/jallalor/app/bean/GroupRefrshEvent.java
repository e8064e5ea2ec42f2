package com.jallalor.app.bean;

/**
 * EventBus event asking the group-purchase list to refresh.
 */
public class GroupRefrshEvent {
    private boolean refresh;

    public GroupRefrshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
