/*
 * Reports whether a feature is on by reading the flag from the current user's preferences in the
 * UserManager singleton, unless the changeQuickRedirect hook answers first.
 */
package com.velveria.oc.video.businessutils;

import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class FeatureSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TYPE_CODE = "5";

    public static boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5004080, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return UserManager.getInstance().getUserPreferences().isFeatureEnabled();
    }
}
