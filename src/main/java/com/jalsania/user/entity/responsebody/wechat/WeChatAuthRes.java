/*
 * Response body with three strings, bindWeChatSt, chjLoginCode and weChatInfoSt, each set and read
 * as given. chjLoginCode also appears in WeChatBindRes.
 */
package com.jalsania.user.entity.responsebody.wechat;

public class WeChatAuthRes {
    private String bindWeChatSt;
    private String chjLoginCode;
    private String weChatInfoSt;

    public String getBindWeChatSt() {
        return bindWeChatSt;
    }

    public String getChjLoginCode() {
        return chjLoginCode;
    }

    public String getWeChatInfoSt() {
        return weChatInfoSt;
    }

    public void setBindWeChatSt(String bindWeChatSt) {
        this.bindWeChatSt = bindWeChatSt;
    }

    public void setChjLoginCode(String chjLoginCode) {
        this.chjLoginCode = chjLoginCode;
    }

    public void setWeChatInfoSt(String weChatInfoSt) {
        this.weChatInfoSt = weChatInfoSt;
    }
}
