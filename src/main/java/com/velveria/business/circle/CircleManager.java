/*
 * Provides one shared CircleManager that builds a CircleApi client on first request, through the
 * gateway from ServiceManager pointed at ApiConfig.API_HOST, and hands that same client to every
 * later caller.
 */
package com.velveria.business.circle;

import com.velveria.oc.m01.business.circle.api.CircleApi;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class CircleManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CircleManager getInstance() {
        return CircleManager.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only when getInstance first reads INSTANCE, so the manager
     * is created lazily and exactly once.
     */
    public static class SingletonHolder {
        public static final CircleManager INSTANCE = new CircleManager();

        private SingletonHolder() {
        }
    }

    private CircleManager() {
    }

    private CircleApi circleApi;

    public CircleApi getCircleApi() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000124, new Class[0], CircleApi.class);
        if (proxyResult.isSupported) return (CircleApi) proxyResult.result;
        // Created on the first call and cached, so later calls skip createService.
        if (circleApi == null) {
            circleApi = ServiceManager.getInstance().getGateway().createService(
                    CircleApi.class, ApiConfig.API_HOST);
        }
        return circleApi;
    }
}
