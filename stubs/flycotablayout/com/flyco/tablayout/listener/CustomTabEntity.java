// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.listener.CustomTabEntity): one tab of a CommonTabLayout.
// The tabs show their titles; the icon ids keep the library's shape.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
