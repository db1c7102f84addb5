package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served here): one tab of a CommonTabLayout. */
public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable id shown above the title of the selected tab; 0 for none. */
    int getTabSelectedIcon();

    /** Drawable id shown above the title of an unselected tab; 0 for none. */
    int getTabUnselectedIcon();
}
