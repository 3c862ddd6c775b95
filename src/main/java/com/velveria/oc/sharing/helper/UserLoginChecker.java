/*
 * Gates user actions on two conditions read from the user preferences: being logged in, and having
 * a nickname that is neither empty nor equal to the app's default nick_name string resource.
 * requireLoginAndNickname checks both in that order. On the first failure it routes through
 * ARouter to the login screen or to the name-and-avatar setup screen, and it returns true only
 * when both hold. requireLogin delegates to it with null register extras. isNicknameUnset and
 * isNicknameSet test the nickname without navigating, and of the two only isNicknameSet also
 * requires login.
 */
package com.velveria.oc.sharing.helper;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class UserLoginChecker {

    public static ChangeQuickRedirect changeQuickRedirect;


    public static boolean requireLogin() {
        // Each method first offers the call to PatchProxy under its own numeric id; when the
        // result is marked supported, that result is returned and the body below is skipped.
        PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5006186, new Class[0], Boolean.TYPE);
        if (patchProxyResult1.isSupported) {
            return ((Boolean) patchProxyResult1.result).booleanValue();
        }
        // Null extras are passed, so the login screen receives no register action code, page url
        // or click event.
        return requireLoginAndNickname(null, null, null);
    }

    public static boolean requireLoginAndNickname(String registerActionCode, String registerPageUrl, String registerClickEvent) {
        PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[]{registerActionCode, registerPageUrl, registerClickEvent}, (Object) null, changeQuickRedirect, true, 5006187, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (patchProxyResult1.isSupported) {
            return ((Boolean) patchProxyResult1.result).booleanValue();
        }
        // The nickname is read before the login check but is only consulted once the user is known
        // to be logged in.
        String nickname = UserManager.getInstance().getUserPreferences().getNickname();
        if (!UserManager.getInstance().getUserPreferences().isLogin()) {
            // Not logged in: open the login screen with the three register values as string extras
            // and return false, so the caller stops its action.
            ARouter.getInstance().build("/usernew/login/main")
                    .withString("registerActionCode", registerActionCode)
                    .withString("registerPageUrl", registerPageUrl)
                    .withString("registerClickEvent", registerClickEvent)
                    .navigation();
            return false;
        } else if (!TextUtils.isEmpty(nickname) && !M01Application.getInstance3().getResources().getString(R.string.nick_name).equals(nickname)) {
            return true;
        } else {
            // Logged in but without a real nickname: open the name-and-avatar screen, passing the
            // current avatar under photo_user, and return false.
            ARouter.getInstance().build("/user/settingNameAvatorActivity").withSerializable("photo_user", UserManager.getInstance().getUserPreferences().getAvatar()).navigation();
            return false;
        }
    }


    /**
     * Returns true for an empty or default nickname whatever the login state, so it is not the
     * negation of isNicknameSet; a logged-out user with a real nickname gets false from both.
     */
    public static boolean isNicknameUnset() {
        PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5006189, new Class[0], Boolean.TYPE);
        if (patchProxyResult1.isSupported) {
            return ((Boolean) patchProxyResult1.result).booleanValue();
        }
        String nickname = UserManager.getInstance().getUserPreferences().getNickname();
        if (TextUtils.isEmpty(nickname) || M01Application.getInstance3().getResources().getString(R.string.nick_name).equals(nickname)) {
            return true;
        }
        return false;
    }


    /**
     * True only when logged in and the nickname is non-empty and differs from the default, the
     * same test requireLoginAndNickname applies but without navigation.
     */
    public static boolean isNicknameSet() {
        PatchProxyResult patchProxyResult1 = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5006188, new Class[0], Boolean.TYPE);
        if (patchProxyResult1.isSupported) {
            return ((Boolean) patchProxyResult1.result).booleanValue();
        }
        String nickname = UserManager.getInstance().getUserPreferences().getNickname();
        if (!UserManager.getInstance().getUserPreferences().isLogin() || TextUtils.isEmpty(nickname) || M01Application.getInstance3().getResources().getString(R.string.nick_name).equals(nickname)) {
            return false;
        }
        return true;
    }
}
