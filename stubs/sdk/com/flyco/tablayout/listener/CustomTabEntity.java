// Stand-in for FlycoTabLayout's CustomTabEntity: what one tab of a CommonTabLayout shows, its
// title and its icons (0 for none) when selected and not.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
