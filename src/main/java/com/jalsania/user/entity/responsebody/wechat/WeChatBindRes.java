/*
 * Response body with three strings, chjLoginCode, exchangeSt and weChatNickname, stored and
 * returned as given. chjLoginCode shares its name with the field in WeChatAuthRes.
 */
package com.jalsania.user.entity.responsebody.wechat;

public class WeChatBindRes {
    private String chjLoginCode;
    private String exchangeSt;
    private String weChatNickname;

    public String getChjLoginCode() {
        return chjLoginCode;
    }

    public String getExchangeSt() {
        return exchangeSt;
    }

    public String getWeChatNickname() {
        return weChatNickname;
    }

    public void setChjLoginCode(String chjLoginCode) {
        this.chjLoginCode = chjLoginCode;
    }

    public void setExchangeSt(String exchangeSt) {
        this.exchangeSt = exchangeSt;
    }

    public void setWeChatNickname(String weChatNickname) {
        this.weChatNickname = weChatNickname;
    }
}
