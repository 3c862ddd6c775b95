/*
 * Picks a payment implementation by type. Each instance creates one AliPay and one WXPay for the
 * given Activity, and getPayManager returns the matching one. A separate chosen type lives in a
 * static field shared by all instances, defaults to PAY_WX, and is named by getPayTypeStr.
 */
package com.drasavel.base;

import android.app.Activity;

import com.drasavel.alipay.AliPay;
import com.drasavel.base.payinfo.BasePay;
import com.drasavel.wxpay.WXPay;

public class DrasaVel {
    public static final int PAY_ALI = 0x01;
    public static final int PAY_WX = 0x02;

    public static final String PAY_ALI_STR = "ALiPay";
    public static final String PAY_WX_STR = "WxPay";


    private static int payType = PAY_WX;

    private BasePay mAliPay;
    private BasePay mWXPay;

    public DrasaVel(Activity activity) {
        init(activity);
    }

    private void init(Activity activity) {
        mAliPay = new AliPay(activity);
        mWXPay = new WXPay(activity);
    }


    /**
     * The payType argument shadows the static field and does not change it; an unknown value
     * returns null.
     */
    public BasePay getPayManager(Activity activity, int payType) {
        BasePay basePay = null;
        switch (payType) {
            case PAY_ALI:
                basePay = (mAliPay == null) ? new AliPay(activity) : mAliPay;
                break;
            case PAY_WX:
                basePay = (mWXPay == null) ? new WXPay(activity) : mWXPay;
                break;
        }
        return basePay;
    }


    public static void setPayType(int payType) {
        DrasaVel.payType = payType;
    }

    public static int getPayType() {
        return payType;
    }

    /**
     * Reads the static type; any value other than PAY_ALI or PAY_WX yields an empty string.
     */
    public static String getPayTypeStr() {
        String paytypestr = "";
        switch (payType) {
            case PAY_ALI:
                paytypestr = PAY_ALI_STR;
                break;
            case PAY_WX:
                paytypestr = PAY_WX_STR;
                break;
        }
        return paytypestr;
    }

}
