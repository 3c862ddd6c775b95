/*
 * Mutable holder of WeChat and Weibo app settings: app id, app key, redirect URL and scope
 * strings. Each has a default that a setter can overwrite, and the loader fills every field from
 * environment config and logs the result through toString.
 */
package com.jalsania.loginsharelib;

public class LoginShareConfig {

    /**
     * Empty until set; the manager passes this value straight into WeChat API creation and
     * registration.
     */
    private String weixinAppId = "";
    private String weixinScope = "snsapi_userinfo";
    private String weiboAppKey = "";
    /**
     * These defaults last only while no setter runs. The loader calls every setter, so its values
     * replace them even when a returned value is null.
     */
    private String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    private String weiboScope = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog,invitation_write";

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public String getWeiboScope() {
        return weiboScope;
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getWeixinScope() {
        return weixinScope;
    }

    public void setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
    }

    public void setWeiboRedirectUrl(String weiboRedirectUrl) {
        this.weiboRedirectUrl = weiboRedirectUrl;
    }

    public void setWeiboScope(String weiboScope) {
        this.weiboScope = weiboScope;
    }

    public void setWeixinAppId(String weixinAppId) {
        this.weixinAppId = weixinAppId;
    }

    public void setWeixinScope(String weixinScope) {
        this.weixinScope = weixinScope;
    }

    @Override
    public String toString() {
        // Prints every value, including the app id and app key, so any log that records this
        // string exposes them too.
        return "LoginShareConfig{" +
                "WEIXINAPPID='" + weixinAppId + '\'' +
                ", WEIXINSCOPE='" + weixinScope + '\'' +
                ", WEIBOAPPKEY='" + weiboAppKey + '\'' +
                ", WEIBOREDIRECT_URL='" + weiboRedirectUrl + '\'' +
                ", WEIBOSCOPE='" + weiboScope + '\'' +
                '}';
    }
}
