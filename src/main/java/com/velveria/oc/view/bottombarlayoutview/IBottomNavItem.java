package com.velveria.oc.view.bottombarlayoutview;

import tabbar.TabItem;

/**
 * A page of the home screen that stands as a tab of its BottomBarLayout.
 */
public interface IBottomNavItem {
    TabItem getTabInfo();

    /** Whether the tab opens only for a signed-in user. */
    default boolean requiresLogin() {
        TabItem tab = getTabInfo();
        return tab != null && tab.requiresLogin();
    }

    default boolean isNeedLogin() {
        return requiresLogin();
    }

    /** The bar switched from tab {@code from} to tab {@code to} (the same index when a tab is tapped again). */
    void onTabChanged(int from, int to);
}
