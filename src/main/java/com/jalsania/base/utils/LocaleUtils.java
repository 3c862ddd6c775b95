/*
 * Reports the app's language and writes it into a WebView cookie as locale=<code>. setLocaleCookie
 * reads the stored language choice and sets the cookie through the given CookieManager.
 * getCurrentLanguage reads only the default Locale, and isOverseasBuild delegates to
 * settings.LocaleUtils.isEnglish. Each method first consults PatchProxy.proxy and returns its
 * result when it reports isSupported.
 */
package com.jalsania.base.utils;

import android.webkit.CookieManager;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Locale;

public class LocaleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setLocaleCookie(CookieManager cookieManager) {
        if (PatchProxy.proxy(new Object[]{cookieManager}, null, changeQuickRedirect, true, 5020264, new Class[]{CookieManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 = follow system, 1 = English, 2 = Chinese
        int value = settings.AppInfoPrefs.getInt2(BaseApplication.getInstance(), "save_language", 0);
        // A stored value other than 0, 1 or 2 matches no branch, so no cookie is set and any
        // earlier locale cookie stays.
        if (value == 0) {
            // Mode 0 sends the device's default language code, so a French system yields
            // locale=fr.
            cookieManager.setCookie(".vendor.example", "locale=" + Locale.getDefault().getLanguage());
        } else if (value == 1) {
            cookieManager.setCookie(".vendor.example", "locale=en");
        } else if (value == 2) {
            cookieManager.setCookie(".vendor.example", "locale=zh");
        }
    }

    public static String getCurrentLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020262, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Locale.getDefault().getLanguage();
    }

    public static boolean isOverseasBuild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5020263, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return settings.LocaleUtils.isEnglish();
    }
}
