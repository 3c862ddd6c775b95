/*
 * Collects string keys and platform identifiers used to build and read share data.
 */
package com.velveria.oc.m01.component;

public class ShareConstants {
    /**
     * 别名
     */
    public static final String shareTag = "lxshare";

    /**
     * All values are exact, case-sensitive strings, so consumers must match their spelling
     * precisely.
     */
    public static final String uidKey = "uid";

    /**
     * copyLink
     */
    public static final String copyLinkPlatform = "CopyLink";
    /**
     * Platform identifiers mix capitalisation styles, with this one lowercase and the others
     * capitalised.
     */
    public static final String appPlatform = "lixiang";
    public static final String sharePicPlatform = "Sharepic";
    public static final String weixinPlatform = "Weixin";
    public static final String weixinTimelinePlatform = "WeixinTimeline";
    public static final String weiboPlatform = "Weibo";
    public static final String dingdingPlatform = "Dingding";

    /**
     * shareData
     */
    public static final String channelCodeKey = "channelCode";
    /**
     * The share-data keys are camelCase, while the two current-state keys below use snake_case.
     */
    public static final String tpKey = "tp";
    public static final String shareAppVersionKey = "shareAppVersion";
    public static final String shareDeviceIdKey = "shareDeviceId";
    public static final String sharePlatformKey = "sharePlatform";
    public static final String activityIdKey = "activityId";

    public static final String currentVersionKey = "current_version";
    public static final String currentDeviceIdKey = "current_device_id";
}
