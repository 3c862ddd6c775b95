/*
 * Finishes the mini-program pay flow once the authorization API answers. On success it builds the
 * mini-program launch path from the order fields and both tokens and sends the request through the
 * WeChat SDK handle; on failure it logs and toasts. Every input arrives through the constructor
 * and is final, so each instance serves a single launch.
 */
package com.velveria.oc.m01.view.base;

import com.jalsania.base.utils.ToastUtils;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.common.util.BuildUtils;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.prilania.android.callalia.service.IIDaasService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URLEncoder;

import logging.Logger2;

public class TokenAuthorizeCallback extends PayRestListener<Object> {
    final BasePayActivity activity;
    final WXLaunchMiniProgram.Req request;
    final String cashierCode;
    final String type;
    final String orderId;
    final String orderType;
    final IIDaasService.TokenResult tokenResult;
    final IWXAPI api;

    /**
     * Package-private; launchMiniProgramPay builds it when subscribing to the authorization call.
     */
    TokenAuthorizeCallback(final BasePayActivity activity,
                           final WXLaunchMiniProgram.Req request,
                           final String cashierCode,
                           final String type,
                           final String orderId,
                           final String orderType,
                           final IIDaasService.TokenResult tokenResult,
                           final IWXAPI api) {
        this.activity = activity;
        this.request = request;
        this.cashierCode = cashierCode;
        this.type = type;
        this.orderId = orderId;
        this.orderType = orderType;
        this.tokenResult = tokenResult;
        this.api = api;
    }

    @Override
    public void onFailure(RestApiBaseResponseV2<Object> data) {
        Logger2.log("lcp-bff-mini-web-api 获取接口 token get onFailed");
        ToastUtils.show("支付请求失败");
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<Object> data) {
        Logger2.log("lcp-bff-mini-web-api 获取接口 token get success");
        try {
            // The response data becomes tokenId through toString, so a null data throws and ends
            // in the catch below.
            String tokenId = data.getData().toString();
            // Only cashierCode and the access token are URL-encoded, e.g. cashierCode "A B"
            // appears as cashierCode=A+B, while the other values are appended as given.
            request.path = BasePayActivity.getMiniProgramPath(activity)
                    + "?cashierCode=" + URLEncoder.encode(cashierCode, "UTF-8")
                    + "&payChannelType=" + type
                    + "&tokenId=" + tokenId
                    + "&orderNo=" + orderId
                    + "&orderType=" + orderType
                    + "&accesstokenforlcp=" + URLEncoder.encode(tokenResult.getToken(), "UTF-8");
            // In the SDK, type 0 opens the released mini-program and 2 its preview build.
            if (BuildUtils.isRelease()) {
                request.miniprogramType = 0;
            } else {
                request.miniprogramType = 2;
            }
            //拉起微信支付
            api.sendReq(request);
        } catch (Exception e) {
            Logger2.log("");
            ToastUtils.show("支付请求失败");
        }
    }
}
