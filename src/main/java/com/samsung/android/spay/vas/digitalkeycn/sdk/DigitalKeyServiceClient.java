/*
 * Sends request bundles to the remote digital key service and reports connection failures through
 * the caller's callback binder. submitRequest passes each Bundle to a cached thread pool, and the
 * worker calls getService. On first use getService binds and blocks up to five seconds until
 * ServiceBinding.onServiceConnected stores the service and wakes it through the shared lock. If no
 * service is obtained or processRequest throws, the request's callback receives code -7 with an
 * error message.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DigitalKeyServiceClient {
    public static DigitalKeyServiceClient instance;
    public final ServiceBinding connection;
    public final ExecutorService executor;

    public static final class ServiceBinding implements ServiceConnection {
        public final Context context;
        /**
         * The field is volatile because it is written from the connection callbacks and read on
         * worker threads. It is null until a connection arrives and again after a disconnect,
         * which makes the next getService bind again.
         */
        public volatile DigitalKeyService service;
        public final Object lock = new Object();

        public ServiceBinding(Context context) {
            this.context = context;
        }

        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            int stubFlags = DigitalKeyService.DigitalKeyServiceStub.NO_FLAGS;
            IInterface queryLocalInterface;
            DigitalKeyService digitalKeyService = null;
            // A binder from the same process resolves directly to the local object, and any other
            // non-null binder is wrapped in a proxy. A null binder leaves the service null, so
            // waiting workers time out and report failure.
            if (iBinder != null && (queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyService")) != null && (queryLocalInterface instanceof DigitalKeyService)) {
                digitalKeyService = (DigitalKeyService) queryLocalInterface;
            } else if (iBinder != null) {
                digitalKeyService = new DigitalKeyService.DigitalKeyServiceStub.DigitalKeyServiceProxy(iBinder);
            }
            this.service = digitalKeyService;
            // Notifying under the lock wakes a worker waiting in getService as soon as the service
            // is set, instead of leaving it to sit out the full timeout.
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
            this.service = null;
        }
    }

    public final class ConnectRunnable implements Runnable {
        public final Bundle args;

        public ConnectRunnable(Bundle bundle) {
            this.args = bundle;
        }

        @Override // java.lang.Runnable
        public final void run() {
            Bundle bundle = this.args;
            try {
                // This runs on an executor thread because getService may block for up to five
                // seconds. Blocking the main thread instead would stop onServiceConnected from
                // being delivered during the wait.
                DigitalKeyService service = DigitalKeyServiceClient.getService(DigitalKeyServiceClient.this);
                if (service == null) {
                    throw new NullPointerException("processRunnable() stub is null");
                }
                service.processRequest(bundle);
            } catch (Exception e) {
                new StringBuilder("run() :").append(e);
                // Report the connection failure back through the caller's callback binder
                IBinder binder = this.args.getBinder("digital_key_callback");
                if (binder != null) {
                    int stubFlags = DigitalKeyCallback.DigitalKeyCallbackStub.NO_FLAGS;
                    DigitalKeyCallback digitalKeyCallback = null;
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.samsung.android.spay.vas.digitalkeycn.sdk.ICnDigitalKeyCallback");
                    if (queryLocalInterface != null && (queryLocalInterface instanceof DigitalKeyCallback)) {
                        digitalKeyCallback = (DigitalKeyCallback) queryLocalInterface;
                    } else {
                        digitalKeyCallback = new DigitalKeyCallback.DigitalKeyCallbackStub.DigitalKeyCallbackProxy(binder);
                    }
                    try {
                        Bundle errorData = new Bundle();
                        errorData.putString("error_message", "connect service fail");
                        // The code is negative, so each adapter in this package routes it to
                        // onError with this message.
                        digitalKeyCallback.deliver(-7, errorData);
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                }
            }
        }
    }

    public DigitalKeyServiceClient(Context context) {
        // The application context is kept so that the binding outlives any single activity that
        // was passed in.
        this.connection = new ServiceBinding(context.getApplicationContext());
        // A cached pool lets several requests wait for the bind at the same time, each on its own
        // thread.
        this.executor = Executors.newCachedThreadPool();
    }

    public static DigitalKeyServiceClient getInstance(Context context) {
        if (instance == null) {
            instance = new DigitalKeyServiceClient(context);
        }
        return instance;
    }

    public static DigitalKeyService getService(DigitalKeyServiceClient digitalKeyServiceClient) {
        ServiceBinding serviceBinding = digitalKeyServiceClient.connection;
        if (serviceBinding.service == null) {
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.spay.sdk.action.SDigitalKeyService");
            intent.setClassName("com.samsung.android.spay", "com.samsung.android.spay.vas.digitalkeycn.sdk.SDigitalKeyService");
            // BIND_AUTO_CREATE starts the service if it is not running.
            boolean bindStarted = serviceBinding.context.bindService(intent, serviceBinding, Context.BIND_AUTO_CREATE);
            boolean connected = serviceBinding.service != null;
            if (!connected) {
                // Wait up to 5 seconds for onServiceConnected
                synchronized (serviceBinding.lock) {
                    try {
                        // The service is rechecked under the lock because, if onServiceConnected
                        // already ran and notified, waiting would cost the full 5000 ms.
                        if (serviceBinding.service == null) {
                            serviceBinding.lock.wait(5000L);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                new StringBuilder("connect: bind ongoing (isAvailableService=$isAvailableService) = ").append(bindStarted);
            }
            serviceBinding.service = serviceBinding.service;
        }
        // The value is still null after a timeout with no connection, and ConnectRunnable treats
        // that as a failure.
        return serviceBinding.service;
    }

    public final void submitRequest(Bundle bundle) {
        this.executor.submit(new ConnectRunnable(bundle));
    }
}
