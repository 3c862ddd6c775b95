/*
 * Maps recommend-tab display names, read from string resources, to stored integer indices and
 * back, and persists the chosen index in the user's app preferences. selectTab turns a name into
 * an index and saves it, and getCurrentTabName reads the saved index and turns it back into a
 * name.
 */
package com.velveria.oc.m01.view.gui.home.helper;

import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.ResourceHelper;
import com.velveria.oc.m01.model.UserManager;

/**
 * @description: 首页推荐页tab帮助类
 */
public class RecommendTabs {

    /**
     * Compares the given name with each resource string in turn, so tab must be non-null or equals
     * throws.
     */
    private static int indexOfTab(String tab) {
        if (tab.equals(ResourceHelper.getString(R.string.recommend_tab_newest))) {
            return 9;
        } else if (tab.equals(ResourceHelper.getString(R.string.recommend_tab_owner))) {
            return 7;
        } else if (tab.equals(ResourceHelper.getString(R.string.recommend_tab_attention))) {
            return 3;
        } else if (tab.equals(ResourceHelper.getString(R.string.recommend_tab_video))) {
            return 8;
        }

        // Any unmatched name stores 0, which getTabName does not list and so reads back as the
        // newest tab.
        return 0;
    }

    public static String getCurrentTabName() {
        return getTabName(UserManager.getInstance().getAppPreferences().getRecommendTabIndex());
    }

    private static String getTabName(int index) {
        // Starts from the newest name so that any unlisted index, such as 0, falls back to it.
        String name = ResourceHelper.getString(R.string.recommend_tab_newest);
        switch (index) {
            case 9:
                name = ResourceHelper.getString(R.string.recommend_tab_newest);
                break;
            case 3:
                name = ResourceHelper.getString(R.string.recommend_tab_attention);
                break;
            case 7:
                name = ResourceHelper.getString(R.string.recommend_tab_owner);
                break;
            case 8:
                name = ResourceHelper.getString(R.string.recommend_tab_video);
                break;
        }

        return name;
    }

    /**
     * Round trip: passing the owner string stores 7, and getCurrentTabName then returns the owner
     * string again.
     */
    public static void selectTab(String tab) {
        int index = indexOfTab(tab);
        UserManager.getInstance().getAppPreferences().setRecommendTabIndex(index);
    }
}
