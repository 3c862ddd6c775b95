/*
 * Reports the login state by reading it from the shared ServiceManager settings, unless the
 * PatchProxy hook claims the call and supplies the Boolean result itself. TYPE_CODE is a public
 * constant that this class does not use.
 */
package com.business.usercomponent.util;

import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class LoginChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isLoggedIn(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015498, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ServiceManager.getInstance().getSettings().isLoggedIn();
    }

    public static final String TYPE_CODE = "5";

}
