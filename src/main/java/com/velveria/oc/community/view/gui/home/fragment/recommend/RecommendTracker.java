/*
 * Sends recommend-feed analytics through TrackerManager for three kinds of event: exposure of a
 * batch of items, item clicks, and content taps. Each event is tagged with a unique code built
 * from the device's short UUID and the current account. trackExposure also appends the exposed
 * items to the static recommendList, which containsContent searches by id, so an item is found
 * only after an exposure has been recorded for it. All members are static, so recommendList is
 * shared across the whole process.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String exposeEventId = "p_community_8ba900291e";
    private static final String clickEventId = "p_community_7d6d5e9644";
    private static final String itemClickEventId = "p_community_493a470fe0";

    /**
     * Grows with every trackExposure call. Nothing in this class removes entries, so repeated
     * exposures leave duplicates in the list.
     */
    public static List<RecommedBean> recommendList = new ArrayList<>();


    public static String getUniqueCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5008992, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String shortUuid = DeviceUtils2.getShortUuid();
        String accountId = UserManager.getInstance().getUserPreferences().getAccountId();
        // 100 + shortUuid is string concatenation, not addition, because shortUuid is a String:
        // "ab12" with account "77" gives "100ab1277". The code is rebuilt on every call, so it
        // follows account changes.
        String uniqueCode = (100 + shortUuid) + accountId;
        return uniqueCode;
    }

    /**
     * 是否包含某个内容
     */
    public static boolean containsContent(int contentId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(contentId)}, null, changeQuickRedirect, true, 5008991, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean result = false;
        if (CollectionUtils.isListEmpty(recommendList)) {
            result = false;
        } else {
            // A linear scan that stops at the first item whose id equals contentId; an empty list
            // gives false.
            for (int i = 0; i < recommendList.size(); i++) {
                if (contentId == recommendList.get(i).getId()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 推荐流点击统计 Item
     */
    public static void trackClick(String productId , String stid) {
        if (PatchProxy.proxy(new Object[]{productId, stid}, null, changeQuickRedirect, true, 5008995, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // putOpt leaves out any key whose value is null, so a null productId or stid drops
            // that field. A JSONException skips the event and only prints a stack trace.
            properties.putOpt("unique_code", getUniqueCode());
            properties.putOpt("content_id", productId);
            properties.putOpt("stid", stid);
            TrackerManager.getInstance().trackJsonEvent(itemClickEventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 统计点击
     */
    public static void trackContentTap(String productId , String stid) {
        if (PatchProxy.proxy(new Object[]{productId, stid}, null, changeQuickRedirect, true, 5008994, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("unique_code", getUniqueCode());
            properties.putOpt("content_id", productId);
            properties.putOpt("stid", stid);
            TrackerManager.getInstance().trackJsonEvent(clickEventId, properties);

            // A second, page-style event follows the JSON one. It carries the same code, id and
            // stid plus content_type 3, and unlike the JSON object, the HashMap keeps null values.
            Map<String, Object> trackPageMap = new HashMap<>();
            trackPageMap.put("unique_code" , getUniqueCode());
            trackPageMap.put("content_id" , productId);
            trackPageMap.put("content_type" , 3);
            trackPageMap.put("stid" , stid);
            TrackerManager.getInstance().trackPage("p_community_35820dfe17" , trackPageMap , 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 曝光推荐内容
     */
    public static void trackExposure(List<RecommedBean> recommedBeans) {
        if (PatchProxy.proxy(new Object[]{recommedBeans}, null, changeQuickRedirect, true, 5008993, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are recorded before the event is sent; a null list throws at this line.
        recommendList.addAll(recommedBeans);
        TrackerModel trackerModel = new TrackerModel();
        trackerModel.unique_code = getUniqueCode();
        StringBuilder sb = new StringBuilder();
        // Ids are joined with commas and no trailing comma, so ids 5, 8 and 13 give "5,8,13".
        for (int i = 0; i < recommedBeans.size(); i++) {
            sb.append(recommedBeans.get(i).getId());
            if (i != recommedBeans.size() - 1) {
                sb.append(",");
            }
        }
        String ids = sb.toString();
        trackerModel.content_ids = ids;
        TrackerManager.getInstance().trackModelEvent(exposeEventId, trackerModel);
    }


}
