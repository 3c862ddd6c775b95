/*
 * Supplies one shared, lazily built StsApi service. The holder class creates the single provider
 * the first time it is touched, and getStsApi builds the Retrofit service from the ApiGateway
 * singleton and its base URL on the first call, then returns that cached instance afterwards.
 */
package com.velveria.oc.m01.velnobex.request;

import com.jalsania.apigetway.ApiGateway;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class StsApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class InstanceHolder {
        public static StsApiProvider INSTANCE = new StsApiProvider();

        private InstanceHolder() {
        }
    }

    public static StsApiProvider getInstance() {
        return StsApiProvider.InstanceHolder.INSTANCE;
    }

    private StsApi service;

    private StsApiProvider() {
    }

    public StsApi getStsApi() {
        // If the patch hook handles this call, its result is returned and no service is built.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
            this, changeQuickRedirect, false, 5019195, new Class[0], StsApi.class);
        if (proxyResult.isSupported) {
            return (StsApi) proxyResult.result;
        }
        if (service == null) {
            ApiGateway gateway = ApiGateway.getInstance();
            service = gateway.createService(StsApi.class, gateway.getBaseUrl());
        }
        return service;
    }
}
