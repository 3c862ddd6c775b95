package com.business.usercomponent.helper;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.jalsania.base.base.BaseApplication;
import com.business.usercomponent.R;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class NicknameChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true only for a signed-in user whose nickname is non-empty and differs from
     * R.string.user_nick_name. Otherwise it opens the register page (signed out) or the name and
     * avatar settings page, and returns false.
     */
    public static boolean ensureNicknameSet() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015314, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String str = AppContext.getInstance().getPreferenceStore().getNickname();
        if (!AppContext.getInstance().getPreferenceStore().isLoggedIn()) {
            LoginNavigator.openRegister();
            return false;
        }

        if (TextUtils.isEmpty(str) || BaseApplication.getInstance().getResources().getString(R.string.user_nick_name).equals(str)) {
            ARouter.getInstance().build("/user/settingNameAvatorActivity")
                    .withSerializable("photo_user", AppContext.getInstance().getPreferenceStore().getAvatar()).navigation();
            return false;
        }
        return true;
    }


    /**
     * Runs the same checks as ensureNicknameSet but never navigates.
     */
    public static boolean hasCustomNickname() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015315, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String str = AppContext.getInstance().getPreferenceStore().getNickname();
        if (!AppContext.getInstance().getPreferenceStore().isLoggedIn()) {
            return false;
        }

        if (TextUtils.isEmpty(str)
                || BaseApplication.getInstance().getResources().getString(R.string.user_nick_name).equals(str)) {
            return false;
        }
        return true;
    }

    /**
     * Has no sign-in check. A signed-out user with a custom value gets false here and also false from
     * hasCustomNickname, so the two are not exact opposites.
     */
    public static boolean isNicknameUnset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015316, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        String str = AppContext.getInstance().getPreferenceStore().getNickname();
        if (TextUtils.isEmpty(str)
                || BaseApplication.getInstance().getResources().getString(R.string.user_nick_name).equals(str)) {
            return true;
        }
        return false;
    }
}
