package com.velveria.oc.m01.app;

import com.velveria.oc.m01.common.config.ApiConfig;

/**
 * Addresses of the app's web pages. The *_PATH values are appended to ApiConfig.WEB_HOST by their
 * callers (WEB_HOST ends with a slash); the *_URL and *_PREFIX values are built on the web host
 * the app has when this class is first used, and the prefixes get an id (+ ".html") or a query.
 */
public final class AppConfig {

    public static final String PRODUCT_PATH = "mall/product/";
    public static final String DISPLACE_ORDER_LIST_PATH = "mall/displace/orders";
    public static final String CAR_POSITION_SHARE_PATH = "vehicle/position/share";
    public static final String HELP_PATH = "help/charger";

    public static final String BASE_WEB_ACTIVITY = ApiConfig.WEB_HOST + "m/native";
    public static final String CAR_HOME_URL = ApiConfig.WEB_HOST + "m/car-home";
    public static final String DETAIL_URL_PREFIX = ApiConfig.WEB_HOST + "club/question/";
    public static final String SHARE_BASE_URL = ApiConfig.WEB_HOST + "club/video/";
    public static final String AUDIT_RULE_URL = ApiConfig.WEB_HOST + "club/audit-rule";
    public static final String CONTRACT_URL = ApiConfig.WEB_HOST + "mall/contract/";
    public static final String defaultUrl = ApiConfig.WEB_HOST + "agreement/buy-car";
    public static final String INTENTION_WEB_URL = ApiConfig.WEB_HOST + "mall/intention";
    public static final String INTENTION_SHARE_URL = ApiConfig.WEB_HOST + "mall/intention/share?intentionId=";
    public static final String PRODUCT_URL = ApiConfig.WEB_HOST + "mall/product";
    public static final String PLUS_ORDER_URL = ApiConfig.WEB_HOST + "mall/plus/order?";
    public static final String PLUS_MEMBER_URL = ApiConfig.WEB_HOST + "mall/plus/member?";
    public static final String OTA_INTRODUCE_URL = ApiConfig.WEB_HOST + "vehicle/ota-intro";
    public static final String MANUAL_URL = ApiConfig.WEB_HOST + "vehicle/manual";
    public static final String SERVICE_BRANCH_URL = ApiConfig.WEB_HOST + "service/branches";

    private AppConfig() {
    }
}
