/*
 * Shared key names and the route path for opening and configuring the web page activity:
 * BundleKeys names the extras that WebActivityBuilder writes and reads, and ActivityPath holds the
 * ARouter route that navigate opens.
 */
package com.velveria.oc.m01.web;

public class WebConstants {
    /**
     * Unlike the other keys this one is not final and sits outside BundleKeys, so code can
     * reassign it at runtime.
     */
    public static String urlWhiteListKey = "urlWhiteList";

    /**
     * web参数
     */
    public static class BundleKeys {
        /**
         * webUrl key 网页加载的Url为webUrlKey
         */
        public static final String webUrlKey = "web_url";
        /**
         * title key
         */
        public static final String titleKey = "title";
        /**
         * Written by WebActivityBuilder.withWebviewClose.
         */
        public static final String webviewCloseKey = "webview_close";
        /**
         * 缓存 key
         */
        public static final String webCacheKey = "web_cache";
        /**
         * intent 跳转activity code
         */
        public static final String webStartCodeKey = "web_start_code";
        /**
         * 自定义参数
         */
        public static final String parameter1Key = "parameter1";
        /**
         * Of the numbered parameter keys, WebActivityBuilder writes only parameter1Key, through
         * withUrlType; keys two to five have no setter there.
         */
        public static final String parameter2Key = "parameter2";
        public static final String parameter3Key = "parameter3";
        public static final String parameter4Key = "parameter4";
        public static final String parameter5Key = "parameter5";
    }


    /**
     * ActivityPath
     */
    public static class ActivityPath {
        /**
         * Passed to ARouter build in every branch of WebActivityBuilder.navigate.
         */
        public static final String webActivityPath = "/base/webactivity";
    }

}
