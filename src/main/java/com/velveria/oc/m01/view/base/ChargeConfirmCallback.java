/*
 * Second link of the token chain. It keeps the cashier-apply result gathered earlier beside the
 * pay arguments, so that both token results reach the launch step together. No lookup of shared
 * state is needed.
 */
package com.velveria.oc.m01.view.base;

import com.prilania.android.callalia.service.IIDaasService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The charge-confirm token of mini-program pay: with the cashier-apply token it goes on to the
 * authorization that launches the mini program.
 */
class ChargeConfirmCallback implements IIDaasService.TokenCallback {
    private final BasePayActivity activity;
    /**
     * The earlier cashier-apply result, stored until the charge-confirm result arrives.
     */
    private final IIDaasService.TokenResult accessTokenResult;
    private final WXLaunchMiniProgram.Req request;
    private final String cashierCode;
    private final String type;
    private final String orderId;
    private final String orderType;
    private final IWXAPI api;

    ChargeConfirmCallback(BasePayActivity activity, IIDaasService.TokenResult accessTokenResult, WXLaunchMiniProgram.Req request,
                          String cashierCode, String type, String orderId, String orderType, IWXAPI api) {
        this.activity = activity;
        this.accessTokenResult = accessTokenResult;
        this.request = request;
        this.cashierCode = cashierCode;
        this.type = type;
        this.orderId = orderId;
        this.orderType = orderType;
        this.api = api;
    }

    @Override
    public void onResult(IIDaasService.TokenResult result) {
        // The fresh charge-confirm result goes second and the stored one last. Swapping them would
        // hand each token to the other's parameter.
        BasePayActivity.accessLaunchMiniProgramPay(activity, result, request, cashierCode, type, orderId, orderType, api, accessTokenResult);
    }
}
