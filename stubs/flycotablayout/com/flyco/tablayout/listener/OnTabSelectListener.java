// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout.listener.OnTabSelectListener): told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
