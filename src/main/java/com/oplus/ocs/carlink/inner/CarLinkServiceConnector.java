/*
 * Binds to the car link service and, on a permitted connection when no processor exists, creates a
 * CarServiceProcessor and registers its messenger with the remote Connector so the service can
 * send it messages. A death recipient on the remote binder reports the death to ConnectionManager.
 * Once that manager reports a successful connection, the recipient unbinds the dead connection and
 * binds again with a new one. A disconnect, or a failure during registration, releases the
 * processor and clears the field so the next connection builds a fresh one.
 */
package com.oplus.ocs.carlink.inner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.heytap.opluscarlink.Connector;
import com.oplus.ocs.carlink.ConnectionManager;
import com.oplus.ocs.carlink.utils.Logger2;
import com.oplus.ocs.carlink.utils.PermissionChecker;

public final class CarLinkServiceConnector {
    private static final String TAG = "CarLinkSdk_CarLinkServiceConnector";

    /**
     * Shared by every ServiceConnection this connector creates; null means no processor is active.
     */
    CarServiceProcessor processor = null;

    private static Intent createServiceIntent() {
        final Intent serviceIntent = new Intent();
        serviceIntent.setPackage("com.heytap.opluscarlink");
        serviceIntent.setAction("oppo.intent.action.opluscarlink.OPLUS_SDK_SERVICE");
        return serviceIntent;
    }

    public final void bindCarLinkService(final Context context) {
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(final ComponentName name,
                    final IBinder service) {
                Logger2.debug(TAG, "onServiceConnected()");
                String pkg = name.getPackageName();
                // A failed permission check leaves processor untouched and registers nothing.
                if (!PermissionChecker.isPermissionGranted(context, pkg)) {
                    return;
                }
                try {
                    // The null check keeps a repeated onServiceConnected from creating a second
                    // processor and handler thread.
                    if (processor == null) {
                        processor = new CarServiceProcessor();

                        final Connector connector = Connector.ConnectorStub.asInterface(service);
                        connector.register(processor.messenger);

                        connector.asBinder().linkToDeath(() -> handleDeath(context), 0);
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, "Exception when connect service " + e.getMessage());
                    if (processor != null) {
                        processor.release();
                        processor = null;
                    }
                }
            }

            private void handleDeath(final Context context) {
                Logger2.error(TAG, "car link is death!");
                ConnectionManager.getInstance(context).handleServiceDeath();

                ConnectionManager.getInstance(context)
                        .addOnConnectionSucceedListener(() -> {
                            onConnectionSucceed(context);
                        });
            }

            private void onConnectionSucceed(final Context context) {
                Logger2.debug(TAG, "onConnectionSucceed");
                // this is the ServiceConnection whose binder died; it is unbound before
                // bindCarLinkService creates and binds a new connection.
                context.unbindService(this);
                bindCarLinkService(context);
            }

            @Override
            public final void onServiceDisconnected(final ComponentName name) {
                Logger2.debug(TAG, "onServiceDisconnected()");
                if (processor != null) {
                    processor.release();
                    processor = null;
                }
            }
        };
        context.bindService(createServiceIntent(), connection, Context.BIND_AUTO_CREATE);
    }
}
