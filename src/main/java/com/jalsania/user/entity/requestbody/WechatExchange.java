/*
 * Request body pairing an exchangeSt string with a sure flag; sure reads false until setSure(true)
 * is called.
 */
package com.jalsania.user.entity.requestbody;

public class WechatExchange {
    private String exchangeSt;
    private boolean sure;

    public String getExchangeSt() {
        return exchangeSt;
    }

    public boolean isSure() {
        return sure;
    }

    public void setExchangeSt(String exchangeSt) {
        this.exchangeSt = exchangeSt;
    }

    public void setSure(boolean sure) {
        this.sure = sure;
    }

}
