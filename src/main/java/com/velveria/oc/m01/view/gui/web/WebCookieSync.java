/*
 * Writes cookies for a URL into the shared WebView CookieManager and then calls sync on
 * CookieSyncManager. syncCookies sets each entry from getCookies with Path=/ appended, then adds a
 * refer cookie when one is given. Any Throwable is printed and swallowed, so callers get no
 * failure signal.
 */
package com.velveria.oc.m01.view.gui.web;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;

public class WebCookieSync {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken at construction from the process-wide CookieManager singleton.
     */
    private CookieManager cookieManager = CookieManager.getInstance();

    private static final String referKey = "refer";

    /**
     * Unless the proxy supplies a result, this returns a new empty list, so syncCookies then sets
     * only the refer cookie.
     */
    private ArrayList<String> getCookies(Context context) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5010429, new Class[]{Context.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList<String>) proxy.result;
        }

        ArrayList<String> cookieList = new ArrayList<>();
        return cookieList;
    }

    /**
     * 同步cookies
     */
    public void syncCookies(WebView webView, String url, String refer) {

        if (PatchProxy.proxy(new Object[]{webView, url, refer}, this, changeQuickRedirect, false, 5010430, new Class[]{WebView.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
            cookieSyncManager.createInstance(webView.getContext());
            cookieManager.setAcceptCookie(true);
            ArrayList<String> cookieList = getCookies(webView.getContext());
            for (int i = 0, count = cookieList.size(); i < count; i++) {
                // Path=/ makes the cookie apply to every path on the URL's host; for example
                // "sid=1" becomes "sid=1;Path=/".
                String cookie = cookieList.get(i) + ";Path=/";
                cookieManager.setCookie(url, cookie);
            }
            // For example, refer "home" sets refer=home; a null refer sets nothing, while an empty
            // one sets "refer=".
            if (refer != null) {
                cookieManager.setCookie(url, referKey + "=" + refer);
            }
            // Asks the cookie store to persist the values set above.
            cookieSyncManager.sync();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
