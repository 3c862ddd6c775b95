package com.velveria.oc.m01.component;

/**
 * Names of the wallets the cashier hands a payment to (digital RMB, WeChat) and the web order page.
 */
public class ComponentConstants {

    /** Digital RMB wallet: package, the URI template the pay intent is built from, and this app as source. */
    public static final String DECP_PACKAGE_NAME = PayConfig.payPackageName;
    public static final String DECP_TARGET = PayConfig.payUriTemplate;
    public static final String DECP_APP_ID = "com.velveria.oc.m01";
    public static final String DOWNLOAD_URL = PayConfig.downloadUrl;

    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    public static final String WX_DOWNLOAD_URL = "https://weixin.qq.com/";

    /** Under the web host; the order id and ".html" follow. */
    public static final String ORDER_PAGE_PATH = "mall/order/";
}
