/*
 * Static helpers for in-app web pages. getTransparentParam reads the transparent query parameter
 * of a URL and falls back to "0". finishWebActivitiesByUrl walks the activity stack and reloads
 * each LiWebActivity whose current URL contains a given string. Both return early when
 * PatchProxy.proxy reports isSupported.
 */
package com.velveria.oc.m01.view.gui.web;

import android.app.Activity;
import android.text.TextUtils;

import com.velveria.oc.m01.web.LiWebActivity;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.ListIterator;

import okhttp3.HttpUrl;

public class WebActivityUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getTransparentParam(String urlPath) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{urlPath}, null, changeQuickRedirect, true, 5010432, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }


        if (TextUtils.isEmpty(urlPath)) {
            return "0";
        }
        // HttpUrl.parse returns null for anything that is not an absolute http or https URL, so a
        // bare path such as /p also yields "0".
        HttpUrl parsedUrl = HttpUrl.parse(urlPath);
        if (parsedUrl == null) {
            return "0";
        }
        String transparent = parsedUrl.queryParameter("transparent");
        if (TextUtils.isEmpty(transparent)) return "0";
        return transparent;
    }

    public static void finishWebActivitiesByUrl(String urlPath) {

        if (PatchProxy.proxy(new Object[]{urlPath}, null, changeQuickRedirect, true, 5010431, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(urlPath)) return;
        List<Activity> activities = LXActivityStackManage.getInstance().copyActivities(); //获取当前的Activity栈
        ListIterator<Activity> listIterator = activities.listIterator();
        synchronized (activities) {
            while (listIterator.hasNext()) {
                Activity activity = listIterator.next();
                if (activity == null) continue;
                if (activity instanceof LiWebActivity) {
                    String curUrl = ((LiWebActivity) activity).getUrl();
                    if (curUrl == null) continue;
                    // This is a substring match, so a short urlPath can match many pages; matching
                    // pages are reloaded in place, and none is closed.
                    if (curUrl.contains(urlPath)) {
                        ((LiWebActivity) activity).reloadWeb(); //reload
                    }
                }
            }
        }
    }

}
