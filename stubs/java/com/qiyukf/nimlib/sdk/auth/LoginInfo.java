// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    private final String loginExt;

    public LoginInfo(String account, String token, String loginExt) {
        this.account = account;
        this.token = token;
        this.loginExt = loginExt;
    }

    public String getAccount() { return account; }
    public String getToken() { return token; }
    public String getLoginExt() { return loginExt; }

    public static class LoginInfoBuilder {
        private final LoginInfo info;

        private LoginInfoBuilder(LoginInfo info) {
            this.info = info;
        }

        public static LoginInfoBuilder loginInfoThirdParty(String account, String token, String loginExt) {
            return new LoginInfoBuilder(new LoginInfo(account, token, loginExt));
        }

        public LoginInfo build() {
            return info;
        }
    }
}
