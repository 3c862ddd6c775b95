package com.velveria.oc.m01.ble.lib.fastble.bluetooth;

import com.velveria.oc.m01.ble.lib.fastble.data.BleDevice;
import com.velveria.oc.m01.ble.lib.fastble.utils.BleLruHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The links being made and the links made, by device key; the oldest link drops past the limit. */
public class MultipleBluetoothController {
    private final BleLruHashMap<String, BleBluetooth> connected;
    private final HashMap<String, BleBluetooth> connecting = new HashMap<>();

    public MultipleBluetoothController(int maxConnectCount) {
        connected = new BleLruHashMap<>(maxConnectCount);
    }

    public synchronized BleBluetooth buildConnectingBle(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = new BleBluetooth(bleDevice);
        connecting.put(bleBluetooth.getDeviceKey(), bleBluetooth);
        return bleBluetooth;
    }

    public synchronized void removeConnectingBle(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null) {
            connecting.remove(bleBluetooth.getDeviceKey());
        }
    }

    public synchronized void addBleBluetooth(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null) {
            connected.put(bleBluetooth.getDeviceKey(), bleBluetooth);
        }
    }

    public synchronized void removeBleBluetooth(BleBluetooth bleBluetooth) {
        if (bleBluetooth != null) {
            connected.remove(bleBluetooth.getDeviceKey());
        }
    }

    public synchronized boolean isContainDevice(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getKey());
    }

    public synchronized BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : connected.get(bleDevice.getKey());
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        BleBluetooth bleBluetooth = getBleBluetooth(bleDevice);
        if (bleBluetooth != null) {
            bleBluetooth.disconnect();
        }
    }

    public synchronized void destroy() {
        List<BleBluetooth> all = new ArrayList<>(connected.values());
        all.addAll(connecting.values());
        for (BleBluetooth bleBluetooth : all) {
            bleBluetooth.destroy();
        }
        connected.clear();
        connecting.clear();
    }
}
