/*
 * Holds the base hosts for the app's services as public static fields, with getters for the two
 * web hosts.
 */
package com.velveria.oc.m01.common.config;

import androidx.annotation.Keep;

import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe 域名目录管理
 * @ClassName ApiConfig
 */
@Keep
public final class ApiConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are not final, so other code can reassign a host at runtime, and the getters
     * return whatever value is current.
     */
    @Keep
    public static String API_HOST = "https://api-app.vendor.example";
    @Keep
    public static String SHORT_LINK_HOST = "https://shortlink.example/api/v1-0/urls";

    @Keep
    public static String LX_CRM_HOST = "https://qy-online-t1.vendor.example";

    @Keep
    public static String WEB_ACCOUNT_HOST = "https://account.vendor.example";
    @Keep
    public static String WEB_HOST = "https://www.vendor.example/";

    @Keep
    public static String PMS_HOST = "https://api-pms.vendor.example";

    /**
     * Throwing here stops the class from being instantiated, even through reflection.
     */
    private ApiConfig() {
        throw new IllegalStateException("Utility class");
    }


    public static String getWebAccountHost() {
        return WEB_ACCOUNT_HOST;
    }

    public static String getWebHost() {
        return WEB_HOST;
    }

}
