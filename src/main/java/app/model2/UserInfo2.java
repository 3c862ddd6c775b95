/*
 * Holds a user's account and nickname strings, both null until set; the getters return them
 * unchanged with no default.
 */
package app.model2;

import com.prilania.shield.ChangeQuickRedirect;

public class UserInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String account;
    private String nickname;

    public String getAccount() {
        return this.account;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setAccount(String str) {
        this.account = str;
    }

    public void setNickname(String str) {
        this.nickname = str;
    }
}
