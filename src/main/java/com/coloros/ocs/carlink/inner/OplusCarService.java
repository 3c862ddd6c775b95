/*
 * Bound Android service that gives every client one binder, whose callMethod dispatches on a
 * method-name string. Only "initSdk" does any work. It either initialises Callback2 at once from
 * its stored state, app id and token, or registers a listener so that CarLinkManager starts a
 * session after its connection succeeds. Any other name gets back an empty Bundle.
 */
package com.coloros.ocs.carlink.inner;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.p0_2;

import com.heytap.opluscarlink.ICarLinkService;
import com.oplus.ocs.base.common.api.OnConnectionSucceedListener;
import com.oplus.ocs.carlink.Callback2;
import com.oplus.ocs.carlink.CarLinkManager;
import com.oplus.ocs.carlink.utils.LogUtils;

public class OplusCarService extends Service {

    /**
     * A single stub is created with the service and returned on every bind, so all bound clients
     * share it.
     */
    private ServiceStub binder = new ServiceStub();

    public final class ServiceStub extends ICarLinkService.Stub {

        private ServiceStub() {
        }

        @Override
        public final Bundle callMethod(String method) throws RemoteException {
            LogUtils.debug("OplusCarService", "callMethod " + method);
            Bundle result = new Bundle();
            // A null method name makes equals throw here. Any unmatched name skips the block, so
            // the Bundle has no result_code.
            if (method.equals("initSdk")) {
                // With a stored state, initialise right away; otherwise start the session once connected
                if (Callback2.getInitState() != 0) {
                    Callback2.init(
                        OplusCarService.this,
                        Callback2.getInitState(),
                        Callback2.getAppId(),
                        Callback2.getToken()
                    );
                } else {
                    CarLinkManager.getInstance(OplusCarService.this).addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
                        @Override
                        public final void onConnectionSucceed() {
                            CarLinkManager.getInstance(OplusCarService.this).startSession();
                        }
                    });
                }
                // Both branches set this flag, including the one that only defers startSession to
                // the listener. True therefore means the request was accepted, not that a session
                // is already running.
                result.putBoolean("result_code", true);
            }
            return result;
        }
    }

    @p0_2
    @Override
    public IBinder onBind(Intent intent) {
        // The intent is never inspected, so every bind gets the same stub.
        return binder;
    }
}
