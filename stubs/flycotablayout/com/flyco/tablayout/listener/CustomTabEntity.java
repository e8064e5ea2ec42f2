// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.listener.CustomTabEntity): one tab of a CommonTabLayout.
// The tabs show their titles.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
