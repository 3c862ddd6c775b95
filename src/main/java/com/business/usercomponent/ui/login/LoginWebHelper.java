/*
 * Static helpers for the web login flow. They match and build login URLs from
 * LoginWebViewConst.LoginUrls, read the current user's verify types from AppContext, and start
 * LoginWebLauncher. Each method except the constructor first calls PatchProxy.proxy, and when that
 * reports isSupported it returns the proxy result or skips its body. openLoginPage is the one
 * method that combines the others: it resets the IIDaasService session, builds the URL through
 * buildLoginUrl, then starts the launcher.
 */
package com.business.usercomponent.ui.login;

import android.text.TextUtils;

import com.jalsania.base.AppContext;
import com.business.usercomponent.web.LoginWebLauncher;
import com.business.usercomponent.web.LoginWebViewConst;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * web 登录入口
 */

public class LoginWebHelper {
    /**
     * Shared by every PatchProxy.proxy call here; the calls pass a null target and true because
     * all the methods are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * methods.
     */
    private LoginWebHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 根据URL判断是否是登录URL
     */
    public static boolean isLoginUrl(String currentUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentUrl}, (Object) null, changeQuickRedirect, true, 5015403, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Null or empty URLs give false without comparing. Otherwise the whole string must
            // equal the identifier URL exactly, so an extra query parameter or trailing slash
            // gives false.
            return TextUtils.isEmpty(currentUrl) ? false : currentUrl.equals(LoginWebViewConst.LoginUrls.getIdentifierUrl());
        }
    }

    private static void clearCallaliaSession() {
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5015405, new Class[0], Void.TYPE).isSupported) {
            IIDaasService.getInstance().reset();
        }
    }

    public static boolean isVerifyTypeEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5015399, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // The verify types are a comma-separated string, and the loop returns true at the
            // first piece equal to "3". Example: "1,3" gives true, but "1, 3" gives false because
            // the piece is " 3" and nothing is trimmed.
            String types = AppContext.getInstance().getUserInfo().getVerifyTypes();
            if (!TextUtils.isEmpty(types)) {
                String[] parts = types.split(",");
                int count = parts.length;

                for (int index = 0; index < count; ++index) {
                    if ("3".equals(parts[index])) {
                        return true;
                    }
                }
            }

            // Reached for null or empty types and when no piece matches.
            return false;
        }
    }

    /**
     * 打开登录页面
     */
    public static void openLoginPage(String actionCode, String clientId, String authMode) {
        if (!PatchProxy.proxy(new Object[]{actionCode, clientId, authMode}, (Object) null, changeQuickRedirect, true, 5015404, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // The CallaLia service is reset before the page is launched. actionCode both builds the
            // URL and is passed to the launcher as the register action code.
            clearCallaliaSession();
            LoginWebLauncher.newLauncher().setWebUrl(buildLoginUrl(actionCode, clientId, authMode)).setRegisterActionCode(actionCode).start();
        }

    }

    public static String getLoginUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5015402, new Class[0], String.class);
        return (String) (result.isSupported ? result.result : LoginWebViewConst.LoginUrls.getMainClientId());
    }

    /**
     * 拼接登录URL
     */
    public static String buildLoginUrl(String actionCode, String clientId, String authMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{actionCode, clientId, authMode}, (Object) null, changeQuickRedirect, true, 5015400, new Class[]{String.class, String.class, String.class}, String.class);
        // The three arguments go to getAuthUrl in the same order; openLoginPage relies on this to
        // turn its parameters into the launched URL.
        return (String) (result.isSupported ? result.result : LoginWebViewConst.LoginUrls.getAuthUrl(actionCode, clientId, authMode));
    }

    public static String getAgreementUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5015401, new Class[0], String.class);
        return (String) (result.isSupported ? result.result : LoginWebViewConst.LoginUrls.getLogoutUrl());
    }
}
