/*
 * Three string constants used as tracking parameter keys.
 */
package com.velveria.oc.m01.app;

/**
 * @Description:通用埋点参数
 */
public class TrackKeys {

    public static final String POI_NAME = "poi_name";
    public static final String POI_ID = "poi_id";

    public static final String OIAD_CONTENT_KEY = "GIO_OIAD_CONTENT_KEY";
}
