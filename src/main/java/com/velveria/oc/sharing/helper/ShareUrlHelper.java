/*
 * Assembles share URLs by appending a tag, the user's uid and fixed share parameters to a page
 * URL. It can also split a query into a decoded map and join a map back into an encoded query. The
 * result goes to a listener, optionally after shortening. buildFinalShareLink chains these: it
 * builds the long URL, parses its query with parseQueryParams, re-encodes it with
 * buildQueryString, then uses bizTagId to choose a short link or the plain URL. generateShareLink
 * builds the same long URL but delivers it without the parse and re-encode step.
 */
package com.velveria.oc.sharing.helper;

import com.prilania.android.util.android.StringUtils2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.jalsania.base.utils.DeviceUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import logging3.AppLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 分享链接帮助类
 */
public class ShareUrlHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that instances come only from getInstance.
     */
    private ShareUrlHelper() {

    }

    /**
     * Joins non-blank values as key=value pairs separated by '&', URL-encoding each value but not
     * its key. For example, {"a":"x y","b":""} gives "a=x+y", because URLEncoder turns a space
     * into '+' and the blank b is dropped. Pair order follows the map's own iteration order.
     */
    public static String buildQueryString(Map<String, Object> params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params},null,changeQuickRedirect,true,5006254,new Class[]{Map.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Iterator<String> it = params.keySet().iterator();
        StringBuilder sb = new StringBuilder();
        String key;
        String val;
        while (it.hasNext()) {
            key = it.next();
            // Each value is cast to String, so a non-String value throws ClassCastException. Null
            // and blank values are skipped.
            val = (String) params.get(key);
            if (StringUtils2.isBlank(val)) {
                continue;
            }
            //需要转码的地方
            try {
                val = URLEncoder.encode(val, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            sb.append("&").append(key).append("=").append(val);
        }
        // substring(1) drops the leading '&'. An empty map, or one with only blank values, gives
        // "".
        return sb.length() == 0 ? "" : sb.substring(1);
    }

    /**
     * Returns a new instance on every call rather than a shared one. An instance is needed only
     * for buildFinalShareLink.
     */
    public static ShareUrlHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,5006249,new Class[0], ShareUrlHelper.class);
        if (proxy.isSupported) {
            return (ShareUrlHelper) proxy.result;
        }
        return new ShareUrlHelper();
    }

    /**
     * 构建分享参数部分的字符串
     */
    public static String buildShareParams(String url) {
        // The result starts with '&', so it must be appended after an existing query. activityId=0
        // is added only when url has no "activityId" text anywhere in it. Values are appended
        // without encoding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url},null,changeQuickRedirect,true,5006252,new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        if (!url.contains("activityId")) {
            sb.append("&").append("activityId").append("=").append("0");
        }
        sb.append("&").append("channelCode").append("=").append("App");
        String appVersionName = DeviceUtils2.getAppVersionName(M01Application.getAppContext());
        sb.append("&").append("shareAppVersion").append("=").append(appVersionName);
        sb.append("&").append("sharePlatform").append("=").append("2");
        String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
        sb.append("&").append("shareDeviceId").append("=").append(deviceId);
        return sb.toString();
    }

    /**
     * shareBriefType 1 gives "&tp=1"; any other value, such as 0, 2 or -1, gives "&tp=2".
     */
    public static String buildTypeParam(int shareBriefType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(shareBriefType)},null,changeQuickRedirect,true,5006255,new Class[]{int.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        if (shareBriefType == 1) {
            sb.append("&").append("tp").append("=").append("1");
        } else {
            sb.append("&").append("tp").append("=").append("2");
        }
        return sb.toString();
    }

    /**
     * Takes the text after the first '?' and splits it on '&'. Each pair is cut at its first '=',
     * so "a=b=c" gives key a and value "b=c", and both parts are URL-decoded. Pairs without '='
     * are skipped, and a duplicate key keeps its last value. For example, "page?x=1&y=%20" gives
     * {x:"1", y:" "}.
     */
    public static Map<String, Object> parseQueryParams(String redirectUrlStr) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{redirectUrlStr},null,changeQuickRedirect,true,5006253,new Class[]{String.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, Object> valueMap = new HashMap<>();
        try {
            //截取参数
            if (redirectUrlStr.indexOf('?') != -1) {
                String queryStr = redirectUrlStr.substring(
                        redirectUrlStr.indexOf('?') + 1);

                //获取参数
                String[] strArr = queryStr.split("&");

                //循环封装
                for (int i = 0; i < strArr.length; i++) {
                    try {
                        int eq = strArr[i].indexOf("=");
                        if (eq == -1) {
                            continue;
                        }
                        //转码
                        String key = URLDecoder.decode(strArr[i].substring(
                                0,
                                eq), "utf-8");
                        String value = URLDecoder.decode(strArr[i].substring(eq + 1), "utf-8");
                        valueMap.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueMap;
    }

    /**
     * 生成分享短链接
     */
    public static void generateShareLink(String webViewUrl,
                                         String bizTagId,
                                         boolean isShortLink,
                                         ShortLinkHelper.OnShortLinkListener onShortLinkListener) {
        // Builds the long share URL and hands it to the listener, shortened only when isShortLink
        // is true and the device is online.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webViewUrl,bizTagId,new Byte(isShortLink ? (byte) 1 : (byte) 0),onShortLinkListener},null,changeQuickRedirect,true,5006250,new Class[]{String.class,String.class,boolean.class,ShortLinkHelper.OnShortLinkListener.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // 补充用户uid
        String uidParam = "&uid=" + UserManager.getInstance().getUserPreferences().getUid();
        // For example, webViewUrl "page?id=5" with bizTagId "T" gives
        // "page?id=5&lxshare=T&uid=<uid>&activityId=0&channelCode=App&shareAppVersion=<version>&sharePlatform=2&shareDeviceId=<id>".
        // Without a '?', the tag starts the query instead.
        String newWebViewUrl = webViewUrl +
                (webViewUrl.contains("?") ? "&lxshare" : "?lxshare")
                + "=" + bizTagId + uidParam + ShareUrlHelper.buildShareParams(webViewUrl);
        // With no listener the built URL is discarded and nothing else happens.
        if (onShortLinkListener == null) {
            return;
        }

        if (isShortLink) {
            AppLogger.debugFormat("OpenInstall 使用短链接");
            // Offline fallback: the long URL is delivered at once on this thread, without
            // shortening.
            if (!NetworkUtils.isConnected(M01Application.getAppContext())) {
                onShortLinkListener.onShortLink(newWebViewUrl);
                return;
            }

            //生成openinstall 短链接
            ShareLinkInfo shortLinkGenerator = new ShareLinkInfo();
            shortLinkGenerator.setShareUrl(newWebViewUrl);
            shortLinkGenerator.createShareShortLink(onShortLinkListener);
        } else {
            onShortLinkListener.onShortLink(newWebViewUrl);
        }
    }


    /**
     * 生成分享短链接
     */
    public void buildFinalShareLink(String webViewUrl,
                                    String bizTagId,
                                    ShortLinkHelper.OnShortLinkListener onShortLinkListener) {

        // Builds the same long URL as generateShareLink, then rebuilds its query by decoding and
        // re-encoding every parameter. Only the "CopyLink" tag is shortened; every other tag
        // receives the rebuilt URL directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webViewUrl,bizTagId,onShortLinkListener},this,changeQuickRedirect,false,5006251,new Class[]{String.class,String.class,ShortLinkHelper.OnShortLinkListener.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // 补充用户uid
        String uidParam = "&uid=" + UserManager.getInstance().getUserPreferences().getUid();
        String newWebViewUrl = webViewUrl +
                (webViewUrl.contains("?") ? "&lxshare" : "?lxshare")
                + "=" + bizTagId + uidParam + ShareUrlHelper.buildShareParams(webViewUrl);

        // 解析参数后重新编码拼接
        String allGetParam = buildQueryString(parseQueryParams(newWebViewUrl));

        // newWebViewUrl begins with webViewUrl, so the index is that of webViewUrl's own first
        // '?', or it equals webViewUrl's length when the '?' was appended. In both cases the
        // substring is the part before the query.
        String finalUrl = webViewUrl.substring(0, newWebViewUrl.indexOf("?", 0)) + "?" + allGetParam;

        AppLogger.debugFormat("finalUrl  " + finalUrl);
        if (onShortLinkListener == null) {
            return;
        }

        // bizTagId must not be null here, because switching on a null String throws
        // NullPointerException.
        switch (bizTagId) {

            case "CopyLink":
                AppLogger.debugFormat("OpenInstall 使用短链接");
                // Offline, the rebuilt URL is delivered unshortened on this thread.
                if (!NetworkUtils.isConnected(M01Application.getAppContext())) {
                    onShortLinkListener.onShortLink(finalUrl);
                    return;
                }

                //生成openinstall 短链接
                ShareLinkInfo shortLinkGenerator = new ShareLinkInfo();
                shortLinkGenerator.setShareUrl(finalUrl);
                shortLinkGenerator.createShareShortLink(onShortLinkListener);
                break;

            // Every tag other than "CopyLink" gets the rebuilt URL at once on this thread.
            default:
                AppLogger.debugFormat("OpenInstall type" + bizTagId + "shareUrl " + newWebViewUrl);
                onShortLinkListener.onShortLink(finalUrl);
                break;

        }
    }
}
