package com.drasavel.wxpay;

import com.drasavel.base.payinfo.PayInfoImpl;

/**
 * A WeChat Pay order as the server prepared it; WXPay copies these fields into a PayReq.
 */
public class WXPayInfo extends PayInfoImpl {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageExt;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageExt() {
        return packageExt;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
