package com.jalsania.base.net.proxy;

import com.prilania.android.apigetway.bean.TokenBean;

import org.simple.eventbus.EventBus;

/**
 * Posts the events BizHttpAction subscribes to: a TokenBean under "TOKEN_LOSE" (log out and tell
 * the user) and an UrlUpgradeMsg under "unsupported_version" (offer the upgrade).
 */
public class BizActionImpl implements BizAction {
    public static final String TOKEN_LOSE = "TOKEN_LOSE";
    public static final String UNSUPPORTED_VERSION = "unsupported_version";

    @Override
    public void onTokenLose(int code, String msg) {
        TokenBean bean = new TokenBean();
        bean.setCode(code);
        bean.setMsg(msg);
        EventBus.getDefault().post(bean, TOKEN_LOSE);
    }

    @Override
    public void onUnsupportedVersion(int code, String requestUrl, String requestMethod, String msg) {
        EventBus.getDefault().post(new UrlUpgradeMsg(requestUrl, requestMethod, msg), UNSUPPORTED_VERSION);
    }
}
