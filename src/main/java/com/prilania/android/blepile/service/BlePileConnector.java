/*
 * Drives a single BLE client connection: it asks the central manager to scan, and when the target
 * is found it opens a GATT link, requests a larger MTU, discovers services, finds the configured
 * service with its write and notify characteristics, enables notifications and hands the link to
 * BleNetwork. A synchronized state field moves from INIT to CONNECTING to CONNECTED to
 * DISCONNECTED, and each change adds or drops the connector with the manager and posts the
 * matching listener call to the main thread. Outgoing requests go through a RequestQueue built
 * over the same BleNetwork, which also receives every data callback from the link. release tears
 * all of it down.
 */
package com.prilania.android.blepile.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import app.charge.BlePileConfig;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.business.usercomponent.R;
import com.prilania.android.blepile.module.BleNetwork;
import com.prilania.android.blepile.module.Request;
import com.prilania.android.blepile.module.RequestQueue;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.Objects;
import java.util.UUID;

import logging3.AppLogger;

/**
 * BLE 连接器
 */
public class BlePileConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No code sets STATE_INIT again, and onCentralFound connects only from it, so a connector
     * makes at most one connection attempt; retrying needs a new connector.
     */
    private static final int STATE_INIT = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_DISCONNECTED = 4;
    private final BlePileCentralManager manager;

    private final BlePileConfig config;

    /**
     * Shared by the queue and the GATT callback: it gets the link and write characteristic once
     * setup succeeds, then every read, write and notification event.
     */
    private final BleNetwork network;

    private int state = STATE_INIT;
    private BluetoothDevice device;
    private ScanResult scanResult;
    private BluetoothGattService service;

    private BluetoothGattCharacteristic writeCharacteristic;

    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Started in startScan before scanning begins, stopped and emptied in release, and fed by
     * addRequest.
     */
    private final RequestQueue requestHandler;
    private BluetoothGatt gatt;
    private ConnectionListener listener;
    /**
     * Bound to the main looper so listener calls run on the main thread, while GATT callbacks
     * arrive on a Bluetooth binder thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // -------------------- gatt control --------------------

    public BlePileConnector(BlePileCentralManager manager, BlePileConfig config) {
        this.manager = manager;
        this.config = config;

        this.network = new BleNetwork();
        this.requestHandler = new RequestQueue(this.network);
    }

    /**
     * Synchronized like isDisconnected and the post-discovery check, so a state read and a state
     * change cannot interleave across threads. Setting the current state again is a no-op, so a
     * DISCONNECTED coming from both disconnect and the GATT callback notifies once. Example:
     * CONNECTING to DISCONNECTED posts notifyFailed, while CONNECTED or INIT to DISCONNECTED posts
     * notifyDisconnected.
     */
    private synchronized void setState(int state) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 5012195, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int oldState = this.state;
        boolean equals = oldState == state;
        AppLogger.infoFormat("setState equals:%s state:%s,%s, newState:%s,%s", Boolean.valueOf(equals), Integer.valueOf(oldState), stateName(oldState), Integer.valueOf(state), stateName(state));
        if (equals) {
            return;
        }
        this.state = state;
        if (state == STATE_CONNECTING) {
            if (this.listener != null) {
                this.handler.post(this::notifyConnecting);
            }
        } else if (state == STATE_CONNECTED) {
            this.manager.addCentral(this);
            if (this.listener != null) {
                this.handler.post(this::notifyConnected);
            }
        } else if (state == STATE_DISCONNECTED) {
            // Every entry into DISCONNECTED drops the connector from the manager, whichever state
            // it left.
            this.manager.removeCentral(this);
            if (oldState == STATE_CONNECTING) {
                if (this.listener != null) {
                    this.handler.post(this::notifyFailed);
                }
            } else if (this.listener != null) {
                this.handler.post(this::notifyDisconnected);
            }
        }
    }

    /**
     * Used only for the log line in setState; any value outside the four states logs as noSupport.
     */
    private String stateName(int state) {
        if (state == STATE_INIT) {
            return "init";
        }
        if (state == STATE_CONNECTING) {
            return "conning";
        }
        if (state == STATE_CONNECTED) {
            return "conn";
        }
        return state == STATE_DISCONNECTED ? "disconnected" : "noSupport";
    }

    @SuppressLint("MissingPermission")
    private synchronized void connectGatt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any previous client is closed first so only the new one delivers callbacks; the field is
        // overwritten on the next line.
        closeConnection();
        // autoConnect is false, so the stack makes one direct connection attempt rather than
        // waiting for the device to appear, and TRANSPORT_LE forces an LE link on dual-mode
        // devices.
        gatt = device.connectGatt(BaseApplication.getInstance(), false, new BluetoothGattCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (PatchProxy.proxy(new Object[]{gatt, Integer.valueOf(status), Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5012182, new Class[]{BluetoothGatt.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onConnectionStateChange(gatt, status, newState);
                AppLogger.infoFormat("BluetoothGattCallback onConnectionStateChange status:%s,newState:%s", Integer.valueOf(status), Integer.valueOf(newState));
                // Setup chain: connected, then an MTU request for 200, then service discovery,
                // then setupGatt. If the MTU exchange fails, discovery still starts with the
                // default MTU.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A 200-byte ATT MTU leaves 197 bytes per write after the 3-byte header; the
                    // peer may grant a smaller value, which onMtuChanged reports.
                    boolean request = gatt.requestMtu(200);
                    AppLogger.debugFormat("BluetoothGattCallback requestMtu:" + request);
                    if (!request) {
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The client is closed before the state change, so listeners hear of the drop
                    // only after it is released; if disconnect already set DISCONNECTED, setState
                    // does nothing more.
                    BlePileConnector.this.closeGatt();
                    BlePileConnector.this.setState(STATE_DISCONNECTED);
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                if (PatchProxy.proxy(new Object[]{gatt, Integer.valueOf(mtu), Integer.valueOf(status)}, this, changeQuickRedirect, false, 5012181, new Class[]{BluetoothGatt.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onMtuChanged(gatt, mtu, status);
                AppLogger.infoFormat("BluetoothGattCallback onMtuChanged mtu:%s,status:%s", Integer.valueOf(mtu), Integer.valueOf(status));
                // Discovery starts whatever the MTU status is, so a rejected exchange still
                // continues the chain.
                gatt.discoverServices();
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (PatchProxy.proxy(new Object[]{gatt, Integer.valueOf(status)}, this, changeQuickRedirect, false, 5012183, new Class[]{BluetoothGatt.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onServicesDiscovered(gatt, status);
                AppLogger.infoFormat("BluetoothGattCallback onServicesDiscovered status:%s", Integer.valueOf(status));
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    boolean hasService = setupGatt(device, config, gatt);
                    if (hasService) {
                        // setupGatt has just stored this callback's client in this.gatt, so the
                        // network gets the same link whose services were discovered.
                        network.setGatt(BlePileConnector.this.gatt, BlePileConnector.this.writeCharacteristic);
                        // The check and the state change share the connector's lock: if disconnect
                        // ran during discovery, the open link is closed here instead of being
                        // reported as connected.
                        synchronized (BlePileConnector.this) {
                            if (isDisconnected()) {
                                closeGatt();
                            } else {
                                setState(STATE_CONNECTED);
                            }
                        }
                    } else {
                        // A missing service or characteristic ends the attempt; since the state
                        // was CONNECTING, the listener gets onFailed.
                        setState(STATE_DISCONNECTED);
                        return;
                    }
                } else {
                    setState(STATE_DISCONNECTED);
                    return;
                }
            }

            @Override
            public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                if (PatchProxy.proxy(new Object[]{gatt, Integer.valueOf(status)}, this, changeQuickRedirect, false, 5012185, new Class[]{BluetoothGatt.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReliableWriteCompleted(gatt, status);
                AppLogger.infoFormat("BluetoothGattCallback onReliableWriteCompleted status:%s", Integer.valueOf(status));
                // This callback and the three below only log and pass the event on to network
                // unchanged.
                network.onReliableWriteCompleted(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (PatchProxy.proxy(new Object[]{gatt, characteristic, Integer.valueOf(status)}, this, changeQuickRedirect, false, 5012184, new Class[]{BluetoothGatt.class, BluetoothGattCharacteristic.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onCharacteristicWrite(gatt, characteristic, status);
                AppLogger.infoFormat("BluetoothGattCallback onCharacteristicWrite status:%s", Integer.valueOf(status));
                network.onCharacteristicWrite(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (PatchProxy.proxy(new Object[]{gatt, characteristic, Integer.valueOf(status)}, this, changeQuickRedirect, false, 5012187, new Class[]{BluetoothGatt.class, BluetoothGattCharacteristic.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onCharacteristicRead(gatt, characteristic, status);
                AppLogger.infoFormat("BluetoothGattCallback onCharacteristicRead %s", Integer.valueOf(status));
                network.onCharacteristicRead(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                if (PatchProxy.proxy(new Object[]{gatt, characteristic}, this, changeQuickRedirect, false, 5012186, new Class[]{BluetoothGatt.class, BluetoothGattCharacteristic.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onCharacteristicChanged(gatt, characteristic);
                AppLogger.infoFormat("BluetoothGattCallback onCharacteristicChanged");
                network.onCharacteristicChanged(gatt, characteristic);
            }
        }, BluetoothDevice.TRANSPORT_LE);
    }

    @SuppressLint("MissingPermission")
    private boolean setupGatt(BluetoothDevice device, BlePileConfig config, BluetoothGatt gatt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{device, config, gatt}, this, changeQuickRedirect, false, 5012193, new Class[]{BluetoothDevice.class, BlePileConfig.class, BluetoothGatt.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // UUID.fromString throws IllegalArgumentException for a malformed ID in the config; the
        // characteristics are looked up only when the service exists and stay null otherwise.
        BluetoothGattService service = gatt.getService(UUID.fromString(config.getServiceID()));
        BluetoothGattCharacteristic writeCharacteristic = (service != null) ? service.getCharacteristic(UUID.fromString(config.getWriteID())) : null;
        BluetoothGattCharacteristic notifyCharacteristic = (service != null) ? service.getCharacteristic(UUID.fromString(config.getReadID())) : null;

        // Notifications are enabled locally, and the enable value is written to the client
        // characteristic configuration descriptor of the notify characteristic.
        if (notifyCharacteristic != null) {
            gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // writeDescriptor only starts the write and no descriptor-write callback is
                // handled, so the result of setupGatt does not wait for the peer to confirm.
                gatt.writeDescriptor(descriptor);
            }
        }

        // Fields are stored even on a partial match, replacing any earlier characteristics with
        // possibly null ones.
        this.service = service;
        this.gatt = gatt;
        this.writeCharacteristic = writeCharacteristic;
        this.notifyCharacteristic = notifyCharacteristic;

        // All three must be found; for example, a service holding only the write characteristic
        // counts as failure.
        return service != null && writeCharacteristic != null && notifyCharacteristic != null;
    }

    private synchronized boolean isDisconnected() {
        return this.state == STATE_DISCONNECTED;
    }

    @SuppressLint("MissingPermission")
    private void closeGatt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A local copy is used for the calls. The field is cleared only if disconnect and close
        // both succeed; any exception is printed and swallowed.
        BluetoothGatt br = this.gatt;
        if (br != null) {
            try {
                br.disconnect();
                br.close();
                this.gatt = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // -------------------- gatt control --------------------

    // -------------------- notify --------------------

    private void notifyConnecting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listener exceptions are caught so they cannot escape the posted task on the main thread;
        // the three notify methods below do the same.
        try {
            this.listener.onConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyConnected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.listener.onConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.listener.onFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyDisconnected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A drop from CONNECTED, or a scan failure from INIT, is reported through
            // onDisconnecting.
            this.listener.onDisconnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // -------------------- notify --------------------

    // -------------------- public --------------------

    public void disconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only changes the state, which notifies the listener and drops the connector from the
        // manager; it does not close the client itself. If discovery then succeeds, the check in
        // onServicesDiscovered closes the link, and release calls closeGatt.
        setState(STATE_DISCONNECTED);
    }

    public void onStop() {
    }

    @SuppressLint("MissingPermission")
    public synchronized void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("release");
        // Setting the state first makes a concurrent onServicesDiscovered close its link rather
        // than report connected. removeCentral is repeated below because setState skips it when
        // the state was already DISCONNECTED.
        setState(STATE_DISCONNECTED);
        closeGatt();

        manager.stopScan3(this);
        manager.removeCentral(this);

        // The queue is stopped before its pending requests are cancelled, and the network is
        // released last, after the link it used is closed.
        requestHandler.stop();
        requestHandler.cancelAll();
        network.release();
    }

    /**
     * Must be called before a scan result triggers connectGatt, which dereferences device;
     * scanResult is only kept for getScanResult.
     */
    public void setDevice(BluetoothDevice device, ScanResult scanResult) {
        this.device = device;
        this.scanResult = scanResult;
    }

    /**
     * Must be set before the state changes it should hear about, since setState skips posting
     * while it is null.
     */
    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("start:%s", this.config.getSn());
        // Started here so the queue is already running when addRequest accepts requests during
        // scanning or connecting.
        requestHandler.start();
        manager.requestStartScan(this, new BlePileCentralManager.ScanListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScanStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012178, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.infoFormat("onScanStart");
            }

            @Override
            public void onCentralFound(BlePileConnector central) {
                if (PatchProxy.proxy(new Object[]{central}, this, changeQuickRedirect, false, 5012179, new Class[]{BlePileConnector.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.infoFormat("onScanSuccess");
                // Only connect from the initial state
                if (BlePileConnector.this.state != STATE_INIT) {
                    AppLogger.debugFormat("ignore onScanSuccess state:%s", Integer.valueOf(BlePileConnector.this.state));
                    return;
                }
                // CONNECTING is set before connectGatt so the listener hears onConnecting first,
                // and any failure during setup is then reported as onFailed.
                BlePileConnector.this.setState(STATE_CONNECTING);
                BlePileConnector.this.connectGatt();
            }

            @Override
            public void onScanFailed2(String errorCode) {
                if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 5012180, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.infoFormat("onScanFailed:%s", errorCode);
                // Only this error code shows a toast; any scan failure then moves the connector,
                // normally still in INIT, to DISCONNECTED, which the listener receives as
                // onDisconnecting.
                if ("START_FAILED_ADAPTER".equals(errorCode)) {
                    ToastUtils.showShortCenteredRes(R.string.ble_status_desc_open_bt);
                }
                BlePileConnector.this.setState(BlePileConnector.STATE_DISCONNECTED);
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void closeConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Turns notifications off locally for both characteristics and closes the client without
        // calling disconnect or clearing the field; connectGatt relies on it to drop a previous
        // client.
        if (gatt != null) {
            if (Objects.nonNull(notifyCharacteristic)) {
                gatt.setCharacteristicNotification(notifyCharacteristic, false);
            }
            if (Objects.nonNull(writeCharacteristic)) {
                gatt.setCharacteristicNotification(writeCharacteristic, false);
            }
            gatt.close();
        }

    }

    public void addRequest(Request request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5012194, new Class[]{Request.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only DISCONNECTED rejects requests; in INIT, CONNECTING or CONNECTED they are queued.
        // The state is read here without taking the lock.
        if (this.state == STATE_DISCONNECTED) {
            AppLogger.errorFormat("addNetworkRequest error. State is release");
            return;
        }

        AppLogger.debugFormat("addNetworkRequest request");
        requestHandler.add(request);
    }

    public BlePileConfig getConfig() {
        return this.config;
    }

    public ScanResult getScanResult() {
        return this.scanResult;
    }

    /**
     * Calls arrive on the main thread. onFailed means the link dropped or setup failed while
     * connecting; onDisconnecting covers a drop after connecting and a scan failure from INIT.
     */
    public interface ConnectionListener {
        void onConnecting();

        void onDisconnecting();

        void onConnected();

        void onFailed();
    }
}
