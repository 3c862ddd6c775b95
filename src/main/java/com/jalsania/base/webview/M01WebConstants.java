package com.jalsania.base.webview;

import androidx.annotation.Keep;

/**
 * 项目网络相关常量
 *
 */
@Keep
public class M01WebConstants {

    /**
     * H5 - HTTP 协议地址
     */
    @Deprecated
    @Keep
    public static String WEB_HOST = "";
    /**
     * H5 - HTTPS 协议地址
     */
    public static String USER_PROTOCOL = "";
    /**
     * Like USER_PROTOCOL, these start empty and are not final, so readers see whatever was last
     * assigned. The *_PATH values below are relative paths with no host.
     */
    public static String PRIVACY_PROTOCOL = "";
    public static String CHARGE_SERVICE = "";
    /**
     * 注册协议 h5 地址
     */
    public static String USER_PROTOCOL_PATH = "agreement/REGISTER.html";
    /**
     * 隐私协议 h5 地址
     */
    public static String PRIVACY_PROTOCOL_PATH = "agreement/PRIVACY.html";
    /**
     * 充电服务协议 h5 地址
     */
    public static String USER_CHARGE_SERVICE_PATH = "agreement/CDFWXYYSZC.html";
    /**
     * 用户注册问答 h5 地址
     */
    public static String USER_REGISTER_QA = "login/qa.html?transparent=4&stid=";

    /**
     * 论坛规则协议
     */
    public static String FORUM_RULES_PATH = "agreement/NORM.html";
}
