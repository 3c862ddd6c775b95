package com.velveria.oc.m01.common.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.jalsania.base.AppContext;

import app.prefs.PreferenceStore;

/**
 * The web pages' session cookies on the app's web domain: the account's token and the device id,
 * under the cookie names the settings hold.
 */
public class CookieUtil {

    private static final String DOMAIN = ".vendor.example";

    /** A null token takes the signed-in account's token from the credential store. */
    public static void setCookies(String token) {
        MmkvCredentialStore credentials = AppContext.getInstance().getCredentialStore();
        PreferenceStore settings = AppContext.getInstance().getPreferenceStore();
        String value = token != null ? token : credentials.getHeadToken();
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(DOMAIN, settings.getCookieTokenName() + "=" + (TextUtils.isEmpty(value) ? "" : value) + ";Path=/");
        manager.setCookie(DOMAIN, settings.getCookieDeviceName() + "=" + credentials.getDeviceId() + ";Path=/");
    }

    /** Writes the signed-in account's cookies and flushes them to storage. */
    public static void syncCookies() {
        setCookies(null);
        CookieManager.getInstance().flush();
    }
}
