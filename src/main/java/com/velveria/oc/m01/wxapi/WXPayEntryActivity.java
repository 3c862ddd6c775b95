/*
 * Receives the WeChat Pay SDK response and turns its error code into a WxPayResult posted on the
 * EventBus tag "wx_pay_result". It forwards pay-type responses to WXPay and then closes itself
 * without a transition animation.
 */
package com.velveria.oc.m01.wxapi;

import com.drasavel.wxpay.WXPay;
import com.drasavel.wxpay.activity.WXPayEntryBaseActivity;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.m01.model.bean.WxPayResult;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果类
 */
public class WXPayEntryActivity extends WXPayEntryBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getWXAppId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012111,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The release environment answers with the pay app id, and every other environment uses
        // the general app id.
        return AppEnvUtils.isReleaseEnv() ? AppConstants.WECHAT_PAY_APP_ID : AppConstants.WECHAT_APP_ID;
    }


    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 5012112, new Class[]{BaseResp.class},
                void.class).isSupported) {
            return;
        }
        // A null response posts nothing and leaves the activity open.
        if (resp != null) {
            // Status 0 is posted only for ERR_OK. User cancel gets status 1 with a retry message,
            // and every other code, listed or not, gets status 1 with a failure message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    EventBus.getDefault().post(new WxPayResult(1, "支付尚未成功，请重新支付"), "wx_pay_result");
                    break;
                case BaseResp.ErrCode.ERR_OK://成功
                    EventBus.getDefault().post(new WxPayResult(0, "支付成功"), "wx_pay_result");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://失败 认证被否决
                case BaseResp.ErrCode.ERR_COMM://失败 一般错误
                default:
                    EventBus.getDefault().post(new WxPayResult(1, "支付失败"), "wx_pay_result");
                    break;
            }
            // Only pay-type responses reach WXPay; other types just post the event.
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                WXPay.getInstance(this).onResp(resp.errCode);
            }

            finish();
            overridePendingTransition(0, 0);
            AppLogger.infoFormat("BaseResp onResp: errCode:%s, errStr:%s", resp.errCode, resp.errStr);
        }

    }
}
