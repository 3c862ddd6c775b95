/*
 * Drives one device's GATT link. It connects over the LE transport with a timeout and optional
 * retries. Services, notifications, packet writes, RSSI and MTU requests run over that link.
 * coreCallback receives platform events on a Binder thread and posts each one to a main-thread
 * Handler, so the link state and stored callbacks change in event order on the main thread. A link
 * counts as connected only once service discovery succeeds; at that point it moves from the
 * controller's connecting set to its connected set. A drop before that is a failed connect, which
 * may be retried; a drop after it is reported through onDisConnected.
 */
package com.velveria.oc.m01.ble.lib.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.velveria.oc.m01.ble.lib.fastble.BleManager;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleGattCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleMtuChangedCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleNotifyCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleRssiCallback;
import com.velveria.oc.m01.ble.lib.fastble.callback.BleWriteCallback;
import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.exception.ConnectException;
import com.velveria.oc.m01.ble.lib.fastble.exception.GattException;
import com.velveria.oc.m01.ble.lib.fastble.exception.OtherException;
import com.velveria.oc.m01.ble.lib.fastble.exception.TimeoutException;
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One device's GATT link: connect (with retries and a time limit), services, notifications,
 * split writes, RSSI and MTU. Every callback is told on the main thread.
 */
public class BleBluetooth {
    /**
     * This is the standard Client Characteristic Configuration descriptor; writing the enable or
     * disable value to it turns notifications on or off at the peripheral.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BleDevice bleDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by characteristic UUID string, so each characteristic has one callback, and a second
     * enableNotify on it replaces the first.
     */
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private BleGattCallback gattCallback;
    private BleRssiCallback rssiCallback;
    private BleMtuChangedCallback mtuCallback;
    private BluetoothGatt bluetoothGatt;
    /**
     * True only between successful service discovery and the next drop; it decides whether a drop
     * counts as a failed connect or as a lost link.
     */
    private boolean connected;
    /**
     * Set by disconnect and cleared at every connect attempt; it blocks retries and is passed to
     * onDisConnected.
     */
    private boolean activeDisconnect;
    private int retries;
    private Runnable connectTimeout;
    /**
     * Holds the write in progress. A new write replaces it, and an older Writer stops at its next
     * step because it is no longer the current one.
     */
    private Writer writer;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getKey();
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public synchronized BluetoothGatt connect(BleDevice device, boolean autoConnect, BleGattCallback callback) {
        return connect(device, autoConnect, callback, 0);
    }

    private BluetoothGatt connect(BleDevice device, boolean autoConnect, BleGattCallback callback, int retry) {
        BleLog.i("connect device: " + device.getName() + " mac: " + device.getMac() + " autoConnect: " + autoConnect + " retry: " + retry);
        // Retry 0 marks a fresh connect: the retry count is reset and onStartConnect fires once,
        // while retries stay silent.
        if (retry == 0) {
            retries = 0;
        }
        gattCallback = callback;
        activeDisconnect = false;
        if (retry == 0 && callback != null) {
            callback.onStartConnect();
        }
        bluetoothGatt = device.getDevice().connectGatt(BleManager.getInstance().getContext(), autoConnect, coreCallback,
                BluetoothDevice.TRANSPORT_LE);
        if (bluetoothGatt == null) {
            failConnect(new OtherException("GATT connect exception occurred!"));
            return null;
        }
        // Each attempt arms its own timeout. Service discovery, a drop or failConnect removes it;
        // if it fires, the GATT is closed and a TimeoutException is reported.
        connectTimeout = () -> {
            closeGatt();
            failConnect(new TimeoutException());
        };
        handler.postDelayed(connectTimeout, BleManager.getInstance().getConnectOverTime());
        return bluetoothGatt;
    }

    private void failConnect(com.velveria.oc.m01.ble.lib.fastble.exception.BleException e) {
        handler.removeCallbacks(connectTimeout);
        // Leaving the connecting set lets the controller build a new link for the device.
        BleManager.getInstance().getMultipleBluetoothController().removeConnectingBle(this);
        if (gattCallback != null) {
            gattCallback.onConnectFail(bleDevice, e);
        }
    }

    public synchronized void disconnect() {
        // The flag is set before the disconnect call, so the state callback treats the drop as
        // requested: no retry, and onDisConnected gets true.
        activeDisconnect = true;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    public synchronized void destroy() {
        connected = false;
        // Clears pending timeouts, retries, write steps and already posted GATT events, so none of
        // them runs after destroy.
        handler.removeCallbacksAndMessages(null);
        closeGatt();
        notifyCallbacks.clear();
        rssiCallback = null;
        mtuCallback = null;
        writer = null;
    }

    private void closeGatt() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
    }

    private BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        // Yields null while there is no GATT or when the service UUID is null or empty; the
        // characteristic UUID must be a valid UUID string, or UUID.fromString throws.
        BluetoothGattService service = bluetoothGatt == null || serviceUuid == null || serviceUuid.isEmpty() ? null
                : bluetoothGatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    public void enableNotify(String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        // The callback is registered before the descriptor write so that onDescriptorWrite can
        // find it, and each failure path below removes it again.
        notifyCallbacks.put(ch.getUuid().toString(), callback);
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        // setCharacteristicNotification only enables local delivery; the descriptor write tells
        // the peripheral, and success is reported later in onDescriptorWrite.
        if (!bluetoothGatt.setCharacteristicNotification(ch, true) || descriptor == null) {
            notifyCallbacks.remove(ch.getUuid().toString());
            callback.onNotifyFailure(new OtherException("gatt setCharacteristicNotification fail"));
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!bluetoothGatt.writeDescriptor(descriptor)) {
            notifyCallbacks.remove(ch.getUuid().toString());
            callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail"));
        }
    }

    public boolean disableNotify(String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        if (ch == null) {
            return false;
        }
        // The callback is removed first, so it gets no more values even if the descriptor write
        // fails. The result only says whether the requests were accepted, because
        // onDescriptorWrite ignores disable writes.
        notifyCallbacks.remove(ch.getUuid().toString());
        BluetoothGattDescriptor descriptor = ch.getDescriptor(CLIENT_CONFIG);
        boolean ok = bluetoothGatt.setCharacteristicNotification(ch, false);
        if (ok && descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            ok = bluetoothGatt.writeDescriptor(descriptor);
        }
        return ok;
    }

    /**
     * Writes data in packets of the manager's split size (or whole); with sendNextWhenLastSuccess the
     * next packet waits for the last one's answer, else it follows after the interval.
     */
    public void write(String serviceUuid, String characteristicUuid, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long interval, BleWriteCallback callback) {
        BluetoothGattCharacteristic ch = find(serviceUuid, characteristicUuid);
        if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        // Math.max(1, …) keeps the size positive; for example, empty data that is not split gets
        // size 1.
        int size = split ? Math.max(1, BleManager.getInstance().getSplitWriteNum()) : Math.max(1, data.length);
        writer = new Writer(ch, data, size, sendNextWhenLastSuccess, interval, callback);
        writer.next();
    }

    private final class Writer {
        final BluetoothGattCharacteristic ch;
        final byte[][] packets;
        final boolean waitAnswer;
        final long interval;
        final BleWriteCallback callback;
        int index;

        Writer(BluetoothGattCharacteristic ch, byte[] data, int size, boolean waitAnswer, long interval, BleWriteCallback callback) {
            this.ch = ch;
            this.waitAnswer = waitAnswer;
            this.interval = interval;
            this.callback = callback;
            // This is a ceiling division: 45 bytes with size 20 give (45 + 19) / 20 = 3 packets
            // covering bytes 0–20, 20–40 and 40–45. Empty data still gives one empty packet.
            packets = new byte[Math.max(1, (data.length + size - 1) / size)][];
            for (int i = 0; i < packets.length; i++) {
                packets[i] = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
            }
        }

        void next() {
            // Stops once every packet is sent, or when a newer write has taken over.
            if (index >= packets.length || writer != this) {
                return;
            }
            ch.setValue(packets[index]);
            // A false return means the packet was not queued; the write is abandoned and its
            // failure reported.
            if (!bluetoothGatt.writeCharacteristic(ch)) {
                writer = null;
                callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
                return;
            }
            // Without waiting, a packet counts as sent once it is queued; when waiting,
            // onCharacteristicWrite calls sent instead.
            if (!waitAnswer) {
                sent();
            }
        }

        void sent() {
            index++;
            // The first argument is the number of packets sent so far, so three packets report
            // (1,3), (2,3) and (3,3).
            callback.onWriteSuccess(index, packets.length, packets[index - 1]);
            if (index < packets.length) {
                // In both modes the next packet follows after the interval, posted on the main
                // Handler.
                handler.postDelayed(this::next, interval);
            } else if (writer == this) {
                writer = null;
            }
        }
    }

    public void readRemoteRssi(BleRssiCallback callback) {
        // Stored before the request so that onReadRemoteRssi finds it; it stays set after an
        // answer until removeRssiCallback or a failed request.
        rssiCallback = callback;
        if (bluetoothGatt == null || !bluetoothGatt.readRemoteRssi()) {
            rssiCallback = null;
            callback.onRssiFailure(new OtherException("gatt readRemoteRssi fail"));
        }
    }

    public void removeRssiCallback() {
        rssiCallback = null;
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        // Stored before the request; onMtuChanged clears it, so each callback is answered at most
        // once.
        mtuCallback = callback;
        if (bluetoothGatt == null || !bluetoothGatt.requestMtu(mtu)) {
            mtuCallback = null;
            callback.onSetMTUFailure(new OtherException("gatt requestMtu fail"));
        }
    }

    private final BluetoothGattCallback coreCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BleLog.i("onConnectionStateChange status: " + status + " newState: " + newState);
            // Posting to the main Handler keeps the state changes on one thread, in the order the
            // events arrived.
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Discovery comes next, and the connect timeout keeps running until
                    // onServicesDiscovered.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A link that was fully up is removed from the controller, closed and stripped
                    // of its notify callbacks, and the drop is reported once.
                    if (connected) {
                        connected = false;
                        MultipleBluetoothController controller = BleManager.getInstance().getMultipleBluetoothController();
                        controller.removeBleBluetooth(BleBluetooth.this);
                        gatt.close();
                        notifyCallbacks.clear();
                        if (gattCallback != null) {
                            gattCallback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
                        }
                    } else {
                        // A drop during connect ends this attempt. Unless the drop was requested
                        // or the retries are used up, the device is reconnected after the
                        // interval. For example, with a count of 2 there are two retries, and the
                        // third drop ends in a ConnectException.
                        handler.removeCallbacks(connectTimeout);
                        gatt.close();
                        if (!activeDisconnect && retries < BleManager.getInstance().getReConnectCount()) {
                            retries++;
                            handler.postDelayed(() -> {
                                // disconnect may be called while the retry waits; the connect then
                                // fails instead of starting again.
                                if (activeDisconnect) {
                                    failConnect(new ConnectException(gatt, status));
                                } else {
                                    connect(bleDevice, false, gattCallback, retries);
                                }
                            }, BleManager.getInstance().getReConnectInterval());
                        } else {
                            failConnect(new ConnectException(gatt, status));
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                // Discovery ends the connect timeout whether it succeeded or not.
                handler.removeCallbacks(connectTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    MultipleBluetoothController controller = BleManager.getInstance().getMultipleBluetoothController();
                    controller.removeConnectingBle(BleBluetooth.this);
                    controller.addBleBluetooth(BleBluetooth.this);
                    if (gattCallback != null) {
                        gattCallback.onConnectSuccess(bleDevice, gatt, status);
                    }
                } else {
                    closeGatt();
                    failConnect(new GattException(status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                BleNotifyCallback callback = notifyCallbacks.get(characteristic.getUuid().toString());
                if (callback != null) {
                    callback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                BleNotifyCallback callback = notifyCallbacks.get(descriptor.getCharacteristic().getUuid().toString());
                // Only answers to enable writes are handled; disable writes from disableNotify,
                // whose callback is already gone, are ignored.
                if (callback == null || !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid().toString());
                    callback.onNotifyFailure(new GattException(status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                Writer w = writer;
                // Only an answer for a write that waits on this same characteristic object moves
                // the write on; any other answer is ignored.
                if (w == null || !w.waitAnswer || w.ch != characteristic) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    w.sent();
                } else {
                    writer = null;
                    w.callback.onWriteFailure(new GattException(status));
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            handler.post(() -> {
                BleRssiCallback callback = rssiCallback;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onRssiSuccess(rssi);
                } else {
                    callback.onRssiFailure(new GattException(status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            handler.post(() -> {
                BleMtuChangedCallback callback = mtuCallback;
                // Cleared before use, so a second, late answer finds no callback and is dropped.
                mtuCallback = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onSetMTUFailure(new GattException(status));
                }
            });
        }
    };
}
