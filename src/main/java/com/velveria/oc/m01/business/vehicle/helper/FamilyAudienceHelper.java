/*
 * Static helpers that build the family login URL through the identity service and pull the
 * audience query parameter out of it. getAudience calls getFamilyUrl on every call, so each call
 * asks the identity service to build the URL again.
 */
package com.velveria.oc.m01.business.vehicle.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class FamilyAudienceHelper {
    private static String familyUrl = "https://app.carmaker.example/login/subidaas/family";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws so the class cannot be instantiated, even when the private constructor is reached
     * through reflection.
     */
    private FamilyAudienceHelper() {
        throw new IllegalStateException("Utility class");
    }

    public static String getFamilyUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5003880, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return IIDaasService.getInstance().buildAuthUrl(familyUrl);
    }

    /**
     * Reads the "audience" query parameter of the family login URL.
     */
    public static String getAudience() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5003881, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String url = getFamilyUrl();
        // A null or empty URL returns an empty string without any parsing.
        if (TextUtils.isEmpty(url)) return "";
        String audience = "";
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns null when the parameter is absent, so a URL ending in ?a=1
            // makes this method return null; if parsing throws, the exception is caught and the
            // empty-string default is returned.
            audience = uri.getQueryParameter("audience");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return audience;
    }
}
