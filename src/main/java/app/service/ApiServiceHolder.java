/*
 * Lazily builds one HomePageApi client from the user manager's API gateway for ApiConfig.API_HOST,
 * then hands that same instance to every later caller of getService. Both methods return the
 * PatchProxy result instead when isSupported is set.
 */
package app.service;

import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.homepage.HomePageApi;

public class ApiServiceHolder {
    private static HomePageApi service;
    public static ChangeQuickRedirect changeQuickRedirect;

    private static HomePageApi createService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5000812, new Class[0], HomePageApi.class);
        return proxy.isSupported ? (HomePageApi) proxy.result : UserManager.getInstance().getApiGateway().createService(HomePageApi.class, ApiConfig.API_HOST);
    }

    public static HomePageApi getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5000811, new Class[0], HomePageApi.class);
        if (proxy.isSupported) {
            return (HomePageApi) proxy.result;
        }
        // The null check and the creation both sit inside the lock on HomePageApi.class, so
        // concurrent first calls create only one client. If createService returns null, the field
        // stays empty and the next call tries again.
        synchronized (HomePageApi.class) {
            if (service == null) {
                service = createService();
            }
        }
        return service;
    }
}
