/*
 * Translates between tab names held as string resources and numeric tab codes, and picks the
 * refresh hint for the currently selected tab, reading the resources on every call. getTabIndex
 * and getTabName undo each other for the four known codes 3, 7, 8 and 9, but not beyond them.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import com.jalsania.base.utils.StringUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.ResourceHelper;
import com.velveria.oc.m01.view.gui.home.helper.RecommendTabs;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TabTypeMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按标签名称获取类型
     *
     * @param tabType 标签名称
     */
    public int getTabIndex(String tabType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabType}, this, changeQuickRedirect, false, 5008723, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Unknown names fall through to 0; a null name throws at the first equals call.
        int i = 0;
        if (tabType.equals(ResourceHelper.getString(R.string.recommend_tab_newest))) {
            i = 9;
        } else if (tabType.equals(ResourceHelper.getString(R.string.recommend_tab_owner))) {
            i = 7;
        } else if (tabType.equals(ResourceHelper.getString(R.string.recommend_tab_attention))) {
            i = 3;
        } else if (tabType.equals(ResourceHelper.getString(R.string.recommend_tab_video))) {
            // The video branch returns 8 directly while the others assign i; the result is the
            // same.
            return 8;
        }
        return i;
    }

    /**
     * 获取tab名称
     *
     * @param type 标签类型
     */
    public String getTabName(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 5008724, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The newest tab name is fetched up front only to serve as the default result.
        String recommend_tab_newest = ResourceHelper.getString(R.string.recommend_tab_newest);
        switch (type) {
            case 3:
                return ResourceHelper.getString(R.string.recommend_tab_attention);
            case 7:
                return ResourceHelper.getString(R.string.recommend_tab_owner);
            case 8:
                return ResourceHelper.getString(R.string.recommend_tab_video);
            case 9:
                return ResourceHelper.getString(R.string.recommend_tab_newest);
            // Any unknown code, including 0, yields the newest tab name, e.g.
            // getTabIndex(getTabName(0)) gives 9 rather than 0.
            default:
                return recommend_tab_newest;
        }
    }

    /**
     * 获取刷新提示
     */
    public String getRefreshHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008725, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String refreshTip = "";
        String currentTabName = RecommendTabs.getCurrentTabName();
        // A blank current tab name returns an empty hint before any comparison is made.
        if (StringUtils.isBlank(currentTabName)) {
            return "";
        }
        if (currentTabName.equals(ResourceHelper.getString(R.string.recommend_tab_newest))) {
            refreshTip = ResourceHelper.getString(R.string.new_est_refresh);
        } else if (currentTabName.equals(ResourceHelper.getString(R.string.recommend_tab_owner))) {
            refreshTip = ResourceHelper.getString(R.string.vehicle_owner_refresh);
        } else if (currentTabName.equals(ResourceHelper.getString(R.string.recommend_tab_attention))) {
            refreshTip = ResourceHelper.getString(R.string.follow_news_refresh);
        } else if (currentTabName.equals(ResourceHelper.getString(R.string.recommend_tab_video))) {
            refreshTip = ResourceHelper.getString(R.string.follow_news_refresh);
        }
        return refreshTip;
    }
}
