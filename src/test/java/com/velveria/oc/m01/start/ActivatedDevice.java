package com.velveria.oc.m01.start;

import com.jalsania.apigetway.entity.requestbody.ActivationKeySuiteReq;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuite;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.UserManager;

import java.util.UUID;

import app.api.keysuite.KeySuiteApi;

/**
 * A device that got its gateway key suite on an earlier launch: the suite is asked of the backend through the
 * app's KeySuiteApi and kept in the credential store's plain entries (the app's own storing step is one of the
 * packer's hidden bodies, and the encrypted entries go through the native cipher).
 */
public final class ActivatedDevice {

    private ActivatedDevice() {
    }

    public static void activate() {
        String deviceId = UUID.randomUUID().toString();
        ActivationKeySuiteReq req = new ActivationKeySuiteReq(UUID.randomUUID().toString(), deviceId, "",
                UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis()), "");
        KeySuiteApi api = UserManager.getInstance().getApiGateway().createService(KeySuiteApi.class, ApiConfig.API_HOST);
        KeySuite suite = api.requestKeySuiteV2(req).toBlocking().first().getData().getKeySuite();
        MmkvCredentialStore store = UserManager.getInstance().getTokenStore();
        store.setDeviceId(deviceId);
        store.putString2("k33", suite.getKeyId());
        store.putString2("k22", suite.getKeySecret().getAesKey());
        store.putString2("k11", suite.getKeySecret().getHmacKey());
        store.setUpdateFrom(suite.getUpdateFrom());
    }
}
