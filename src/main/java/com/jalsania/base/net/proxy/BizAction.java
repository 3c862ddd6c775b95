package com.jalsania.base.net.proxy;

/**
 * What the app does when a gateway answer says the login is gone or the app version is too old.
 */
public interface BizAction {
    void onTokenLose(int code, String msg);

    void onUnsupportedVersion(int code, String requestUrl, String requestMethod, String msg);
}
