/*
 * Keeps one process-wide binding to the car link service and passes its events on to local
 * listeners. authAndBind registers an OCS connection listener that binds the service once auth
 * succeeds. onReady then takes the bound Connector from serviceHelper, links a death recipient,
 * registers CallbackStub (plus a CarServiceProcessor messenger when that feature is on) and, with
 * control enabled, sends this app's AppInfo as JSON. Remote callbacks arrive on CallbackStub and
 * are handed to handlers built over ContextHolder's session callbacks. On unbind or binder death,
 * release2 clears the connected flag and the Connector; after a death the manager disconnects OCS
 * and calls authAndBind again to rebind.
 */
package com.oplus.ocs.carlink.inner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.heytap.opluscarlink.CarCallback;
import com.heytap.opluscarlink.Connector;
import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.base.common.api.OnConnectionFailedListener;
import com.oplus.ocs.base.common.api.OnConnectionSucceedListener;
import com.oplus.ocs.carlink.AppContext;
import com.oplus.ocs.carlink.CarLinkListener;
import com.oplus.ocs.carlink.CarLinkUnitClient;
import com.oplus.ocs.carlink.ConnectionManager;
import com.oplus.ocs.carlink.control.dispatch.CommandHandler;
import com.oplus.ocs.carlink.control.dispatch.InquiryHandler;
import com.oplus.ocs.carlink.control.dispatch.InstructionInquiryHandler;
import com.oplus.ocs.carlink.control.dispatch.ListenerGroup;
import com.oplus.ocs.carlink.control.dispatch.ResultHandler;
import com.oplus.ocs.carlink.model.AppInfo;
import com.oplus.ocs.carlink.utils.CarLinkUtils;
import com.oplus.ocs.carlink.utils.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import session.ContextHolder;
import session.SessionCallback;

public class CarLinkManager implements CarLinkListener {
    private static final String LOG_TAG = "v";
    private static final Object instanceLock = new Object();
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile CarLinkManager instance;
    /**
     * State observers. Every walk over this list in this class holds the list's own monitor, so
     * changes made from outside are only ordered with those walks if they lock the same list.
     */
    public final List<StateListener> listeners = new ArrayList<>();
    private final CallbackStub callbackStub = new CallbackStub();
    /**
     * Owns the ServiceConnection passed to bindService and unbindService; onReady reads the bound
     * Connector from its service field and release2 clears it.
     */
    public final CarLinkBinderConnection serviceHelper = new CarLinkBinderConnection(this);
    /**
     * Connector this manager has linked for death notices; onReady replaces it, binderDied nulls
     * it, and release2 uses it to remove the callback stub.
     */
    private Connector service;
    /**
     * Created in onReady only when the processor feature is on and cleared only in binderDied;
     * while it is non-null, onReady does not register a new messenger.
     */
    private CarServiceProcessor proxyCallback = null;
    /**
     * Set true by onReady and false by onBind and release2; isConnected reports it.
     */
    private boolean connected = false;
    /**
     * Recovers from a dead service in five steps: unlink and drop the Connector, release the
     * processor, run release2, disconnect OCS, then call authAndBind so the service is bound again
     * once auth succeeds.
     */
    private final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public final void binderDied() {
            Logger2.info(CarLinkManager.LOG_TAG, "car link is death!!!");
            try {
                if (CarLinkManager.this.service != null) {
                    // Unlinking drops this recipient from the dead binder; any error is only
                    // logged, so the recovery steps below still run.
                    CarLinkManager.this.service.asBinder().unlinkToDeath(CarLinkManager.this.deathRecipient, 0);
                    CarLinkManager.this.service = null;
                }
            } catch (Throwable e) {
                Logger2.error(CarLinkManager.LOG_TAG, "remote error: " + e.getMessage());
            }
            if (CarLinkManager.this.proxyCallback != null && CarLinkUtils.isProcessorEnabled()) {
                CarLinkManager.this.proxyCallback.release();
                CarLinkManager.this.proxyCallback = null;
            }
            // release2 resets local state before the OCS disconnect and the new authAndBind, so
            // that state is already clear when a later bind calls onReady.
            CarLinkManager.this.release2();
            ConnectionManager.getInstance(AppContext.getContext()).disconnect();
            CarLinkManager.this.authAndBind();
        }
    };

    /**
     * Binder stub that the service calls into; onReady adds it with addCallback and release2
     * removes it. Each method builds a fresh handler for each session callback.
     */
    public static final class CallbackStub extends CarCallback.Stub {
        private CallbackStub() {
        }

        @Override
        public final void onCarError(String callerId) throws RemoteException {
            Logger2.debug(CarLinkManager.LOG_TAG, "inquire callback: " + callerId);
            // Inquiries and results are dropped entirely when control is disabled; getCarState
            // below has no such check.
            if (CarLinkUtils.isControlEnabled()) {
                for (SessionCallback sessionCallback : ContextHolder.getSessionCallbacks()) {
                    new InquiryHandler(sessionCallback).handleInquiry(callerId);
                }
            }
        }

        @Override
        public final void onResult(String callerId) throws RemoteException {
            Logger2.debug(CarLinkManager.LOG_TAG, "result callback: " + callerId);
            if (CarLinkUtils.isControlEnabled()) {
                for (SessionCallback sessionCallback : ContextHolder.getSessionCallbacks()) {
                    new ResultHandler(sessionCallback).handleResult(callerId);
                }
            }
        }

        @Override
        public final Bundle getCarInfo(String jsonString) throws RemoteException {
            Logger2.debug(CarLinkManager.LOG_TAG, "inquire sync callback: " + jsonString);
            if (CarLinkUtils.isControlEnabled()) {
                // Session callbacks are tried in list order and the first non-null Bundle wins; if
                // none answers, or control is off, the caller gets null.
                for (SessionCallback sessionCallback : ContextHolder.getSessionCallbacks()) {
                    Bundle result = new InstructionInquiryHandler(sessionCallback).handleInquiry(jsonString);
                    if (result != null) {
                        return result;
                    }
                }
            }
            return null;
        }

        @Override
        public final Bundle getCarState(String commandJson) throws RemoteException {
            Logger2.debug(CarLinkManager.LOG_TAG, "commandJson callback: " + commandJson);
            // All session callbacks and this singleton go into one CommandHandler, and its Bundle
            // is returned as is.
            return new CommandHandler(ContextHolder.getSessionCallbacks(), CarLinkManager.getInstance()).handleCommand(commandJson);
        }
    }

    /**
     * Receives the codes this class sends: 2 when authAndBind starts, 1 after onReady links the
     * service, 0 after onStart unbinds, and 3 from notifyListenersStopped.
     */
    public interface StateListener {
        void onStateChanged(int i);
    }

    private static void notifyConnected(StateListener stateListener) {
        stateListener.onStateChanged(1);
    }

    private static void notifyStopped(StateListener stateListener) {
        stateListener.onStateChanged(3);
    }

    private static void notifyUnbound(StateListener stateListener) {
        stateListener.onStateChanged(0);
    }

    private CarLinkManager() {
    }

    /**
     * Lazy singleton using double-checked locking on instanceLock; the second null check stops two
     * racing threads from each creating an instance.
     */
    public static CarLinkManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CarLinkManager();
                }
            }
        }
        return instance;
    }

    public final void notifyListenersStopped() {
        synchronized (this.listeners) {
            this.listeners.forEach(listener -> notifyStopped(listener));
        }
    }

    public final boolean isConnected() {
        Logger2.info(LOG_TAG, "connected? " + this.connected);
        return this.connected;
    }

    /**
     * Asks OCS to authorize this client, and binding happens only inside the success callback.
     * With a null app context it returns early, registering no listener and sending no state code.
     */
    public final void authAndBind() {
        Logger2.info(LOG_TAG, "authAndBind");
        Context context = AppContext.getContext();
        if (context == null) {
            Logger2.info(LOG_TAG, "current context is null!");
            return;
        }
        ((CarLinkUnitClient) ConnectionManager.getInstance(context).addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
            @Override
            public final void onConnectionSucceed() {
                Logger2.debug(LOG_TAG, "init bind service. sdk version: 1.4.7");
                // BindInitializer.init runs before bindService on every successful auth.
                BindInitializer.init();
                CarLinkBinderConnection carLinkBinderConnection = CarLinkManager.this.serviceHelper;
                // The intent names both the action and the package, so it is an explicit bind to
                // the car link app.
                Intent intent = new Intent("oppo.intent.action.opluscarlink.OPLUS_SDK_SERVICE");
                intent.setPackage("com.heytap.opluscarlink");
                try {
                    Logger2.debug(CarLinkBinderConnection.TAG, new StringBuilder("bind service, context: ").append(AppContext.getContext() != null).toString());
                    // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if needed; a
                    // bind failure is logged and reported with code 8 instead of being thrown.
                    AppContext.getContext().bindService(intent, carLinkBinderConnection.connection, 1);
                } catch (Throwable th) {
                    Logger2.error(CarLinkBinderConnection.TAG, "bindDeviceProxy error:" + th.getMessage());
                    CarLinkUtils.reportError(8, "bind service error!");
                }
            }
        })).addOnConnectionFailedListener(new OnConnectionFailedListener() {
            @Override
            public final void onConnectionFailed(ConnectionResult result) {
                // An auth failure is only reported with code 10; no bind is tried and listeners
                // get nothing beyond the earlier code 2.
                CarLinkUtils.reportError(10, "OCS auth failed, errorCode: " + result.getErrorCode() + ", msg: " + result.getErrorMessage());
            }
        });
        // Code 2 is sent right after the OCS listeners are registered, before auth or bind has
        // finished.
        synchronized (this.listeners) {
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onStateChanged(2);
            }
        }
    }

    /**
     * Unbinds the service connection, sends code 0 to every listener, then runs release2; an
     * unbind failure is reported with code 15 and the remaining steps still run.
     */
    @Override
    public void onStart() {
        Logger2.info(LOG_TAG, "onUnbindService()");
        CarLinkBinderConnection carLinkBinderConnection = this.serviceHelper;
        Logger2.info(CarLinkBinderConnection.TAG, "unbindService()");
        try {
            AppContext.getContext().unbindService(carLinkBinderConnection.connection);
        } catch (Throwable th) {
            Logger2.error(CarLinkBinderConnection.TAG, "unbindService error:" + th.getMessage());
            CarLinkUtils.reportError(15, "unbind service error!");
        }
        synchronized (this.listeners) {
            this.listeners.forEach(listener -> notifyUnbound(listener));
        }
        release2();
    }

    /**
     * Only clears the connected flag; the Connector, the callbacks and the death link are left as
     * they are.
     */
    @Override
    public void onBind() {
        Logger2.debug(LOG_TAG, "on service disconnected.");
        this.connected = false;
    }

    /**
     * Runs when the service connects. It marks the manager connected and tells the app listener
     * and session callbacks, then moves the death link and callbacks to the newly bound Connector
     * and announces the connection.
     */
    @Override
    public void onReady() {
        Logger2.debug(LOG_TAG, "on service connected.");
        this.connected = true;
        CarLinkListener listener = AppContext.getListener();
        if (listener != null) {
            listener.onReady();
        }
        if (CarLinkUtils.isControlEnabled()) {
            List<SessionCallback> callbacks = ContextHolder.getSessionCallbacks();
            ListenerGroup listenerGroup = new ListenerGroup(callbacks);
            synchronized (listenerGroup.listeners) {
                for (SessionCallback r : listenerGroup.listeners) {
                    r.onReady();
                }
            }
        }
        // Unlink from the previous Connector first, so that a reconnect leaves no recipient on an
        // old binder; NoSuchElementException means it was not linked.
        if (this.service != null) {
            try {
                this.service.asBinder().unlinkToDeath(this.deathRecipient, 0);
            } catch (NoSuchElementException e2) {
                Logger2.error(LOG_TAG, "unlinkToDeath NoSuchElementException: " + e2.getMessage());
            }
        }
        this.service = this.serviceHelper.service;
        // With no Connector, nothing is linked or registered and listeners never get code 1,
        // although connected is already true.
        if (this.service == null) {
            Logger2.debug(LOG_TAG, "connect interface is null!");
            return;
        }
        try {
            this.service.asBinder().linkToDeath(this.deathRecipient, 0);
        } catch (RemoteException e3) {
            Logger2.error(LOG_TAG, "remote error: " + e3.getMessage());
        }
        try {
            // The processor messenger is registered at most once per proxyCallback, while
            // addCallback runs on every connect; a failure in either is logged and skipped.
            if (CarLinkUtils.isProcessorEnabled() && this.proxyCallback == null) {
                this.proxyCallback = new CarServiceProcessor();
                this.service.register(this.proxyCallback.messenger);
            }
            this.service.addCallback(this.callbackStub);
        } catch (Throwable th) {
            Logger2.error(LOG_TAG, "remote error: " + th.getMessage());
        }
        if (CarLinkUtils.isControlEnabled()) {
            Connector connector = this.service;
            try {
                String str = "";
                String string;
                Context context = AppContext.getContext();
                if (context != null) {
                    // The app label comes from labelRes when it is set, else from
                    // nonLocalizedLabel. A null nonLocalizedLabel throws here and lands in the
                    // catch below, so no AppInfo is sent.
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int i2 = applicationInfo.labelRes;
                    string = i2 == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(i2);
                } else {
                    string = str;
                }
                Context packageContext = AppContext.getContext();
                str = packageContext != null ? packageContext.getPackageName() : str;
                int companyId = CarLinkUtils.getCompanyId();
                connector.sendCommand(new Gson().toJson(new AppInfo(string, str, companyId, CarLinkUtils.getFeature())));
            } catch (Throwable th2) {
                Logger2.debug(LOG_TAG, "remote error!");
            }
            // ContextHolder is told about the connection even when sending AppInfo failed.
            ContextHolder.notifyConnected();
        }
        // Code 1 goes out last, after the death link and the callbacks are in place.
        synchronized (this.listeners) {
            this.listeners.forEach(listener1 -> notifyConnected(listener1));
        }
    }

    /**
     * Shared teardown for onStart and binderDied. It clears the connected flag, calls the app
     * listener's onBind and marks ContextHolder disconnected. When control is on, session
     * callbacks react through notifyMonitor; last, the callback stub is removed from the
     * Connector.
     */
    private void release2() {
        Logger2.info(LOG_TAG, "release()");
        this.connected = false;
        CarLinkListener listener = AppContext.getListener();
        if (listener != null) {
            listener.onBind();
        }
        ContextHolder.setConnected(false);
        if (CarLinkUtils.isControlEnabled()) {
            new ListenerGroup(ContextHolder.getSessionCallbacks()).notifyMonitor();
        }
        // the bound service reference is cleared whatever happens while removing the callback
        try {
            if (this.service != null) {
                this.service.removeCallback(this.callbackStub);
            }
        } catch (Throwable th) {
            try {
                Logger2.error(LOG_TAG, "remote error: " + th.getMessage());
            } catch (Throwable th2) {
                this.serviceHelper.service = null;
                throw th2;
            }
        }
        this.serviceHelper.service = null;
    }
}
