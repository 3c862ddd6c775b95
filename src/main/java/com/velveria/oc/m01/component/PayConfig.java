/*
 * Holds payment constants: URI templates, a package name, a download page address, an order path
 * prefix and nested code groups. The top-level fields are non-final statics, so any code can
 * reassign them at runtime, unlike the final constants in the nested classes. In payUriTemplate,
 * the first %s fills sourceApplication and the second is appended after the ampersand as further
 * raw query text.
 */
package com.velveria.oc.m01.component;

public class PayConfig {
    /**
     * 数字人民币 需要的 常量
     */
    public static String payUriTemplate = "dcep://uniwallet/unipay?sourceApplication=%s&%s";
    /**
     * Package name of the external wallet app that the payment URI targets.
     */
    public static String payPackageName = "cn.gov.pbc.dcep";
    public static String downloadUrl = "https://pilot.app.ecny.pbcdci.cn/download/index.html";
    public static String payOrderUri = "lxpay://payOrder";
    public static String payOrderChannelsUri = "lxpay://payOrderChannels";
    /**
     * Ends with a colon, so an order identifier appended to it follows directly after that colon.
     */
    public static String orderPathPrefix = "L7/order/:";

    /**
     * 通道名称
     */
    public static class ChannelCodes {
        public static final String CHANNEL_LCP = "LCP";
    }

    public static class PayStatusCodes {
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
    }

    /**
     * The error codes are strings, so they must be compared with equals rather than ==.
     */
    public static class ErrorCodes {
        public static final String ERROR_T040401 = "T040401";
        public static final String ERROR_T040403 = "T040403";
        public static final String ERROR_T040414 = "T040414";
        public static final String ERROR_T040402 = "T040402";
        public static final String ERROR_T040415 = "T040415";
        public static final String ERROR_T040111 = "T040111";
    }

    public static class PayResultCodes {
        public static final String CODE_0000 = "0000";
        public static final String CODE_0001 = "0001";
        public static final String CODE_0002 = "0002";
        public static final String CODE_0003 = "0003";
        public static final String CODE_0004 = "0004";
    }

}
