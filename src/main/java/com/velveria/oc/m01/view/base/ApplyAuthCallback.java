/*
 * Carries the mini-program pay arguments across an asynchronous token request. The fields hold
 * what was captured when the request began. onResult forwards them unchanged, with the token
 * result, to BasePayActivity.accessConfirmCharging.
 */
package com.velveria.oc.m01.view.base;

import com.prilania.android.callalia.service.IIDaasService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The cashier-apply token of mini-program pay: hands it to the charge-confirm step.
 */
class ApplyAuthCallback implements IIDaasService.TokenCallback {
    /**
     * Every field is final and set once here, so each instance serves exactly one token request.
     */
    private final BasePayActivity activity;
    private final IIDaasService service;
    private final WXLaunchMiniProgram.Req request;
    private final String cashierCode;
    private final String type;
    private final String orderId;
    private final String orderType;
    private final IWXAPI api;

    ApplyAuthCallback(BasePayActivity activity, IIDaasService service, WXLaunchMiniProgram.Req request, String cashierCode,
                      String type, String orderId, String orderType, IWXAPI api) {
        this.activity = activity;
        this.service = service;
        this.request = request;
        this.cashierCode = cashierCode;
        this.type = type;
        this.orderId = orderId;
        this.orderType = orderType;
        this.api = api;
    }

    @Override
    public void onResult(IIDaasService.TokenResult result) {
        // The token result goes last and is not checked here; accessConfirmCharging decides what a
        // failed or empty result means.
        BasePayActivity.accessConfirmCharging(activity, service, request, cashierCode, type, orderId, orderType, api, result);
    }
}
