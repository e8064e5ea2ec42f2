/*
 * Holds no readable state, so posting an instance is the whole signal.
 */
package com.jallalor.app.bean;

/**
 * EventBus event asking the group-purchase list to refresh.
 */
public class GroupRefrshEvent {
    public GroupRefrshEvent(boolean refresh) {
    }
}
