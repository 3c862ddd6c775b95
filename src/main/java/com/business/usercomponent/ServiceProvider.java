/*
 * Hands out lazily created API clients for the account and event services, each built once through
 * the application's gateway against ApiConfig.API_HOST and then reused. The single shared instance
 * comes from a holder class, which the JVM initializes on the first getInstance call.
 */
package com.business.usercomponent;

import account.api.AccountApi;
import app.event2.EventApi;
import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ServiceProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class InstanceHolder {
        public final static ServiceProvider INSTANCE = new ServiceProvider();

        private InstanceHolder() {
        }
    }

    public static ServiceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AccountApi userApi;


    public AccountApi getUserApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015297, new Class[0], AccountApi.class);
        if (proxy.isSupported) {
            return (AccountApi) proxy.result;
        }
        // Only the first call builds the client, and later calls return the cached field;
        // getCommonApi follows the same pattern.
        if (userApi == null) {
            userApi = BaseApplication.getInstance().getAppComponent().getGateway()
                    .createService(AccountApi.class, ApiConfig.API_HOST);
        }
        return userApi;
    }

    private EventApi commonApi;


    public EventApi getCommonApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015298, new Class[0], EventApi.class);
        if (proxy.isSupported) {
            return (EventApi) proxy.result;
        }
        if (commonApi == null) {
            commonApi = BaseApplication.getInstance().getAppComponent().getGateway().createService(EventApi.class, ApiConfig.API_HOST);
        }
        return commonApi;
    }


    /**
     * Private so that InstanceHolder.INSTANCE stays the only instance.
     */
    private ServiceProvider() {
    }
}
