/*
 * Extends LoginInfo with a WeChat code and state, both plain String fields set and read through
 * simple accessors with no checks.
 */
package com.jalsania.loginsharelib.model;

import com.prilania.shield.ChangeQuickRedirect;

public class WeiXinLoginInfo extends LoginInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String weixin_code;
    private String weixin_state;

    public String getWeixin_code() {
        return this.weixin_code;
    }

    public void setWeixin_code(String str) {
        this.weixin_code = str;
    }

    public String getWeixin_state() {
        return this.weixin_state;
    }

    public void setWeixin_state(String str) {
        this.weixin_state = str;
    }
}
