/*
 * Exposes the user module as a routed service, so other modules can find it by the route path.
 * startLogin opens the login flow through LoginLauncher, and isLoginAllowed forwards to
 * UserHelper. Each method first lets PatchProxy run replacement code instead.
 */
package com.prilania.businesses.user.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.m01.common.service.IUserService;
import com.prilania.businesses.user.helper.UserHelper;
import com.prilania.businesses.user.ui.login.LoginLauncher;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

@Route(path = "/usermodule/service")
public class UserServiceImpl implements IUserService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ignores the context; the service keeps no state to set up.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startLogin() {
        // A supported proxy result means the replacement code has already run, so the launch is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoginLauncher.launch();
    }

    @Override
    public boolean isLoginAllowed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307021883, new Class[0], Boolean.TYPE);
        // When the proxy handles the call, its Boolean result is unboxed and returned in place of
        // UserHelper's answer.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : UserHelper.isLoginAllowed();
    }
}
