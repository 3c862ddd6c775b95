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
        // The user-login interceptor turns every navigation to this path into a call here: this one passes it by.
        ARouter.getInstance().build("/usernew/login/main").greenChannel()
                .withString("web_url", webUrl)
                .withString("register_action_code", registerActionCode)
                .navigation();
    }
}
