package com.drasavel.alipay;

import com.drasavel.base.payinfo.PayInfoImpl;

/**
 * An Alipay order: the signed order string the server made, handed to PayTask.payV2.
 */
public class AliPayInfo extends PayInfoImpl {
    public String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
