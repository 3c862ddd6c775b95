package com.business.usercomponent.web;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the web login page (/usernew/login/main) with its url and the action that asked for it.
 */
public class LoginWebLauncher {
    private String webUrl;
    private String registerActionCode;

    public static LoginWebLauncher newLauncher() {
        return new LoginWebLauncher();
    }

    public LoginWebLauncher setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }

    public LoginWebLauncher setRegisterActionCode(String registerActionCode) {
        this.registerActionCode = registerActionCode;
        return this;
    }

    public void start() {
        // The green channel skips the interceptors: the user module's login interceptor turns every
        // other navigation to this path into a call of this launcher.
        ARouter.getInstance().build("/usernew/login/main")
                .greenChannel()
                .withString("web_url", webUrl)
                .withString("register_action_code", registerActionCode)
                .navigation();
    }
}
