/*
 * Holds one string prefix for cache keys; the private constructor blocks instances.
 */
package com.velveria.lib.vehicle.http.x.constant;

/**
 * 用于存储状态的值
 */
public class XHttpCacheConst {

    private XHttpCacheConst() {

    }

    /**
     * xhttp get 接口Key
     */
    public static final String X_HTTP_INFO_STATE = "x_http_info_";
}
