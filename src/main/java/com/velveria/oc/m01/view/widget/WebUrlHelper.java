/*
 * Checks a URL's host against three fixed web hosts and closes the calling activity when the host
 * is not one of them. An allowed host leads to no action here.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.velveria.oc.m01.common.config.ApiConfig;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

public class WebUrlHelper {

    /**
     * 预发
     */
    public static final String onTestHost = "www-ontest.app.example";

    /**
     * 测试
     */
    public static final String testHost = "www-test.app.example";

    /**
     * 正式
     */
    public static final String prodHost = "www.app.example";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The base web host plus the query prefix. A file reference is appended after the equals sign.
     */
    public static final String pdfUrl = ApiConfig.WEB_HOST + "pdf?file=";

    public WebUrlHelper() {
    }

    public void openUrl(Context context, String strUrl) {

        if (PatchProxy.proxy(new Object[]{context, strUrl}, this, changeQuickRedirect, false, 5011411, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Uri.getHost gives null for a string without a host part. A null host fails the check
        // below, so an Activity is finished in that case too.
        String host = Uri.parse(strUrl).getHost();
        AppLogger.debug("host", "host " + host);
        if (!this.isAllowedHost(host) && context instanceof Activity) {
            ((Activity) context).finish();
        }

    }

    public boolean isAllowedHost(String host) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 5011412, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }


        // Exact, case-sensitive matches against the same literals as the three host constants.
        // Subdomains and other letter case are rejected.
        if ("www-test.app.example".equals(host)) {
            return true;
        } else if ("www-ontest.app.example".equals(host)) {
            return true;
        } else {
            return "www.app.example".equals(host);
        }
    }


}
