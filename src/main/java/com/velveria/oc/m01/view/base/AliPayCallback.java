package com.velveria.oc.m01.view.base;

import com.drasavel.base.callback.IPayCallback;

/**
 * Alipay app pay's answer: success starts the result check, a failure or cancel ends the wait.
 */
class AliPayCallback implements IPayCallback {
    private final BasePayActivity activity;

    AliPayCallback(BasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.onPayStatusChanged(true);
    }

    @Override
    public void onFailed() {
        activity.reportPayError("支付宝支付失败");
        activity.onPayStatusChanged(false);
    }

    @Override
    public void onCancel() {
        activity.onPayStatusChanged(false);
    }
}
