package com.business.usercomponent.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the login page (/usernew/login/main) for a page that needs a signed-in user.
 */
public class LoginRouter {

    private LoginRouter() {
    }

    public static void toLogin() {
        ARouter.getInstance().build("/usernew/login/main").navigation();
    }
}
