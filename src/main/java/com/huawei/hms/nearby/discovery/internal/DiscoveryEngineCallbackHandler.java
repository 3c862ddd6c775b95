/*
 * Delivers Nearby callback events on the main thread. Each message carries an event object in obj,
 * a category in what (1 connect, 2 data, 3 scan, 4 wifi share) and a subtype in arg1.
 * handleMessage routes by what to a per-category method. That method unpacks the event, tells the
 * shared EngineEventListener first, then calls the app callback stored in the event. The handler
 * is one lazily created instance per process, bound to the main looper, so callbacks run one at a
 * time in posting order. setListener must be called before any connect, data or scan message is
 * handled, because those paths call the listener directly; wifi share results bypass it.
 */
package com.huawei.hms.nearby.discovery.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hms.nearby.NearbyLog;
import com.huawei.hms.nearby.ScanEndpointCallbackWrapper;
import com.huawei.hms.nearby.ConnectionCallbackWrapper;
import com.huawei.hms.nearby.DataCallbackWrapper;
import com.huawei.hms.nearby.WifiShareCallback2;
import com.huawei.hms.nearby.WifiShareCallbackWrapper;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;

public class DiscoveryEngineCallbackHandler extends Handler {
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that reads a
     * non-null value sees a fully constructed handler.
     */
    private static volatile DiscoveryEngineCallbackHandler instance;
    /**
     * Holds one listener for the whole process, because the handler is a singleton; each
     * setListener call replaces it for every later message.
     */
    private EngineEventListener listener;

    private DiscoveryEngineCallbackHandler(Looper mainLooper) {
        super(mainLooper);
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, under the class
     * lock, stops two racing first callers from each creating a handler.
     */
    public static DiscoveryEngineCallbackHandler getInstance() {
        if (instance == null) {
            synchronized (DiscoveryEngineCallbackHandler.class) {
                if (instance == null) {
                    // Binding to the main looper means handleMessage runs on the UI thread,
                    // whichever thread sent the message.
                    instance = new DiscoveryEngineCallbackHandler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }

    private void handleDataCallback(Message msg) {
        // obj must be a TransferEvent here. Unlike the scan and wifi share paths there is no
        // instanceof test, so another type throws ClassCastException on the main thread.
        DataCallbackWrapper.TransferEvent event = (DataCallbackWrapper.TransferEvent) msg.obj;
        DataCallback dataCallback = event.getCallback();
        String endpointId = event.getId();
        // arg1 1 is received data and 2 is a transfer state update. In both, the listener sees the
        // event before the app's DataCallback does.
        switch (msg.arg1) {
            case 1:
                listener.onDataReceived(endpointId, event.getData());
                dataCallback.onReceived(endpointId, event.getData());
                break;
            case 2:
                listener.onTransferUpdated(endpointId, event.getUpdate());
                dataCallback.onTransferUpdate(endpointId, event.getUpdate());
                break;
            default:
                NearbyLog.e("DiscoveryEngineCallbackHandler",
                    "Unknown DataCallback type " + msg.arg1);
        }
    }

    private void handleScanCallback(Message msg) {
        // A scan message whose obj is some other type is dropped without a log entry. Only an
        // unknown arg1 is logged.
        if (msg.obj instanceof ScanEndpointCallbackWrapper.ScanEndpointEvent) {
            ScanEndpointCallbackWrapper.ScanEndpointEvent event =
                (ScanEndpointCallbackWrapper.ScanEndpointEvent) msg.obj;
            ScanEndpointCallback scanEndpointCallback = event.getCallback();
            String endpointId = event.getEndpointId();
            switch (msg.arg1) {
                case 1:
                    listener.onEndpointFound(endpointId);
                    scanEndpointCallback.onFound(endpointId, event.getInfo());
                    break;
                case 2:
                    listener.onEndpointLost(endpointId);
                    scanEndpointCallback.onLost(endpointId);
                    break;
                default:
                    NearbyLog.e("DiscoveryEngineCallbackHandler",
                        "Unknown ScanEndpointCallback type " + msg.arg1);
                    break;
            }
        }
    }

    private void handleWifiShareCallback(Message msg) {
        if (msg.obj instanceof WifiShareCallbackWrapper.WifiShareResult) {
            WifiShareCallbackWrapper.WifiShareResult event =
                (WifiShareCallbackWrapper.WifiShareResult) msg.obj;
            WifiShareCallback2 wifiShareCallback = event.getCallback();
            // The only subtype is 1. The result goes straight to the callback in the event, and
            // the EngineEventListener is not told.
            switch (msg.arg1) {
                case 1:
                    wifiShareCallback.onWifiShareResult(event.getName(), event.getStatusCode());
                    break;
                default:
                    NearbyLog.e("DiscoveryEngineCallbackHandler",
                        "Unknown WifiShareInnerCallback type " + msg.arg1);
                    break;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // what selects the event family. An unknown value is only logged, and the message is
        // otherwise ignored.
        switch (msg.what) {
            case 1:
                handleConnectCallback(msg);
                break;
            case 2:
                handleDataCallback(msg);
                break;
            case 3:
                handleScanCallback(msg);
                break;
            case 4:
                handleWifiShareCallback(msg);
                break;
            default:
                NearbyLog.e("DiscoveryEngineCallbackHandler", "Unknown message type " + msg.what);
        }
    }

    private void handleConnectCallback(Message msg) {
        ConnectionCallbackWrapper.ConnectionEvent event =
                (ConnectionCallbackWrapper.ConnectionEvent) msg.obj;
        ConnectCallback connectCallback = event.getCallback();
        String endpointId = event.getEndpointId();
        // arg1 1 is established, 2 is result and 3 is disconnected; each goes to the listener,
        // then to the app's ConnectCallback. Subtype 4 carries a status code in arg2 and reaches
        // only the listener.
        switch (msg.arg1) {
            case 1:
                listener.onConnectionEstablished(endpointId);
                connectCallback.onEstablish(endpointId, event.getInfo());
                break;
            case 2:
                listener.onConnectResult(endpointId, event.getResult());
                connectCallback.onResult(endpointId, event.getResult());
                break;
            case 3:
                listener.onDisconnected(endpointId);
                connectCallback.onDisconnected(endpointId);
                break;
            case 4:
                listener.onConnectionStatus(endpointId, msg.arg2);
                break;
            default:
                NearbyLog.e("DiscoveryEngineCallbackHandler",
                        "Unknown ConnectCallback type " + msg.arg1);
        }
    }

    /**
     * Plain unsynchronized assignment; it takes effect for messages handled after the main thread
     * sees the new value.
     */
    public void setListener(EngineEventListener listener) {
        this.listener = listener;
    }

    public interface EngineEventListener {
        void onConnectionEstablished(String endpointId);

        void onConnectResult(String endpointId, ConnectResult result);

        void onDisconnected(String endpointId);

        void onDataReceived(String endpointId, Data data);

        void onTransferUpdated(String endpointId, TransferStateUpdate update);

        void onEndpointFound(String endpointId);

        void onEndpointLost(String endpointId);

        void onConnectionStatus(String endpointId, int statusCode);
    }
}
