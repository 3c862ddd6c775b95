/*
 * Implements IUserService for the user module and registers it with ARouter under the path given
 * in @Route. In refreshUserInfo and isLoggedIn, a PatchProxy result that reports isSupported
 * replaces the body. Otherwise refreshUserInfo opens LoginNavigator's register flow and isLoggedIn
 * returns NicknameChecker.ensureNicknameSet(). init does nothing.
 */
package com.business.usercomponent.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.usercomponent.helper.NicknameChecker;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.common.service.IUserService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

@Route(path = "/usermodule/service")
public class UserServiceImpl implements IUserService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void refreshUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LoginNavigator.openRegister();

    }

    @Override
    public boolean isLoggedIn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015375, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : NicknameChecker.ensureNicknameSet();
    }

    @Override
    public void init(Context context) {
    }
}
