/*
 * Holds the binder proxy for the car link service and reports connection changes to one
 * CarLinkListener. On connect it first checks the bound component's package with
 * PermissionChecker. If the check fails, it reports error 14 and marks the shared ContextHolder as
 * disconnected. Otherwise it stores the proxy in service and calls onReady. On disconnect it marks
 * ContextHolder disconnected and calls the listener's onBind.
 */
package com.oplus.ocs.carlink.inner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.heytap.opluscarlink.Connector;
import com.oplus.ocs.carlink.AppContext;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;
import com.oplus.ocs.carlink.utils.PermissionChecker;

import carlink.core.ContextHolder;

public class CarLinkBinderConnection {

    static final String TAG = "g";
    private final CarLinkListener listener;
    public Connector service = null;
    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(final ComponentName name,
                final IBinder service) {
            String pkg = name.getPackageName();
            if (!PermissionChecker.isPermissionGranted(AppContext.getContext(), pkg)) {
                CarLinkUtils.reportError(14, "CarLink Permission Not Granted!");
                ContextHolder.setConnected(false);
                return;
            }
            // service stays null until a permitted connection arrives, and asInterface may itself
            // yield null, which the next log line records, so readers of this field must allow for
            // null.
            CarLinkBinderConnection.this.service = Connector.ConnectorStub.asInterface(service);
            Logger2.debug(TAG, "connected. " + (CarLinkBinderConnection.this.service != null));
            if (listener != null) {
                listener.onReady();
            } else {
                Logger2.error(TAG, "callback is null!");
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            Logger2.debug(TAG, "onServiceDisconnected");
            ContextHolder.setConnected(false);
            if (listener != null) {
                listener.onBind();
            } else {
                Logger2.error(TAG, "callback is null!");
            }
        }
    };

    public CarLinkBinderConnection(final CarLinkListener listener) {
        this.listener = listener;
    }
}
