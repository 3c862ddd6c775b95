/*
 * Holds the fixed key names under which CommunityCache stores home-feed and search state.
 */
package com.velveria.oc.m01.helper.cache;

public class CacheKeys {
    public static String searchTrace = "search_trace";
    public static String searchWords = "search_words";
    public static String homeRecommendCache = "home_recommend_cache";
    public static String homeRecommendNext = "home_recommend_next";
    public static final String VIDEO_PLAY_LIST = "video_play_list";
}
