/*
 * Starts WeChat payments through the WeChat OpenSDK. pay checks the environment and the order
 * fields, copies them into a PayReq and sends it; the outcome arrives later through onResp, which
 * maps the result code onto the stored callback. The callback lives in a static field, so every
 * instance shares it and the most recent pay call's callback receives the next onResp. Payment
 * needs registration first, by calling setAppId and then registerWXPay: the constructor registers
 * while appId is still null, which leaves isRegister false.
 */
package com.drasavel.wxpay;

import android.app.Activity;
import android.text.TextUtils;

import com.drasavel.base.callback.IPayCallback;
import com.drasavel.base.payinfo.BasePay;
import com.drasavel.base.payinfo.PayInfoImpl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay extends BasePay<PayInfoImpl> {
    private static IPayCallback mPayCallback;
    private IWXAPI mIWXAPI;
    private boolean isRegister;
    private String appId;
    private WXPayInfo mWXPayInfo;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private volatile static WXPay mWxPay;


    /**
     * Double-checked lazy singleton; the volatile field makes the published instance visible to
     * other threads. The public constructor still allows separate instances, and those share the
     * static callback.
     */
    public static WXPay getInstance(Activity activity) {
        if (mWxPay == null) {
            synchronized (WXPay.class) {
                if (mWxPay == null) {
                    mWxPay = new WXPay(activity);
                }
            }
        }
        return mWxPay;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public WXPay(Activity activity) {
        // Passes the application context, so the API object is not given a reference to the
        // Activity.
        mIWXAPI = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        registerWXPay();
    }

    // WeChat must be installed and support the pay API (SDK version 0x22000001)
    private boolean check() {
        return mIWXAPI.isWXAppInstalled()
                && mIWXAPI.getWXAppSupportAPI()
                >= 570425345;
    }


    public IWXAPI getIWXAPI() {
        return mIWXAPI;
    }


    /**
     * Maps WeChat result codes: 0 means success, -1 failure and -2 cancellation, and any other
     * code calls nothing. The callback is cleared afterwards in every case, so each pay gets at
     * most one result from onResp and a repeated response is ignored.
     */
    public void onResp(int type) {
        if (mPayCallback == null) {
            return;
        }

        if (type == 0) {
            mPayCallback.onSuccess();
        } else if (type == -1) {
            mPayCallback.onFailed();
        } else if (type == -2) {
            mPayCallback.onCancel();
        }
        mPayCallback = null;
    }


    @Override
    public void pay(PayInfoImpl impl, IPayCallback iPayCallback) {
        // Throws ClassCastException unless impl is a WXPayInfo. A null impl passes the cast and
        // then fails the field check below.
        mWXPayInfo = (WXPayInfo) impl;
        //注册支付回调
        mPayCallback = iPayCallback;

        //校验当前环境
        if (!check()) {
            if (mPayCallback != null) {
                mPayCallback.onFailed();
            }
            return;
        }

        // All seven PayReq fields must be non-empty; if any is missing the payment fails at once
        // instead of sending an incomplete request.
        if (mWXPayInfo == null || TextUtils.isEmpty(mWXPayInfo.getAppid())
                || TextUtils.isEmpty(mWXPayInfo.getPartnerid())
                || TextUtils.isEmpty(mWXPayInfo.getPrepayid())
                || TextUtils.isEmpty(mWXPayInfo.getPackageExt())
                || TextUtils.isEmpty(mWXPayInfo.getNoncestr())
                || TextUtils.isEmpty(mWXPayInfo.getTimestamp())
                || TextUtils.isEmpty(mWXPayInfo.getSign())
        ) {

            if (mPayCallback != null) {
                mPayCallback.onFailed();
            }
            return;
        }

        PayReq req = new PayReq();
        req.appId = mWXPayInfo.getAppid();
        req.partnerId = mWXPayInfo.getPartnerid();
        req.prepayId = mWXPayInfo.getPrepayid();
        req.packageValue = mWXPayInfo.getPackageExt();
        req.nonceStr = mWXPayInfo.getNoncestr();
        req.timeStamp = mWXPayInfo.getTimestamp();
        req.sign = mWXPayInfo.getSign();

        // Without a successful registerApp the request is not sent, and the caller is told the
        // payment failed.
        if (isRegister) {
            mIWXAPI.sendReq(req);
        } else if (mPayCallback != null) {
            mPayCallback.onFailed();
        }

    }


    public void registerWXPay() {

        // With no app id, registration is skipped and isRegister becomes false; otherwise
        // isRegister takes the result of registerApp.
        if (TextUtils.isEmpty(appId)) {
            isRegister = false;
        } else {
            isRegister = mIWXAPI.registerApp(appId);
        }


    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
