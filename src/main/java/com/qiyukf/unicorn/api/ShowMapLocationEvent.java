package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Host hook that shows a location. Implementations receive longitude before latitude.
 */
public interface ShowMapLocationEvent {

    /**
     * 显示地图位置信息
     * @param context
     * @param longitude
     * @param latitude
     * @param buildName 地址名称
     * @param address   具体地址
     */
    boolean setData(Context context, double longitude, double latitude, String buildName, String address);
}
