/*
 * Integer codes for Bluetooth bond states, taken straight from BluetoothDevice, and for BLE
 * connection states, defined here as 1 to 4, plus a default value.
 */
package com.huawei.wallet.ble.service;

import android.bluetooth.BluetoothDevice;

public class BleStateConstants {
    /**
     * -1 matches none of the local connection codes 1 to 4 and none of the platform bond values 10
     * to 12, so it can mark a state that is not yet known.
     */
    public static final int BLE_STATE_DEFAULT = -1;

    /**
     * BLE 未绑定。
     */
    public static final int BLUETOOTH_STATE_BOND_NONE = BluetoothDevice.BOND_NONE;

    /**
     * BLE 正在绑定。
     */
    public static final int BLUETOOTH_STATE_BONDING = BluetoothDevice.BOND_BONDING;

    /**
     * BLE 已经绑定。
     */
    public static final int BLUETOOTH_STATE_BONDED = BluetoothDevice.BOND_BONDED;

    /**
     * BLE 连接状态：连接中。
     */
    public static final int BLE_STATE_CONNECTING = 1;

    /**
     * BLE 连接状态：已连接。
     */
    public static final int BLE_STATE_CONNECTED = 2;

    /**
     * BLE 连接状态：已断开。
     */
    public static final int BLE_STATE_DISCONNECTED = 3;

    /**
     * BLE 连接状态：连接失败。
     */
    public static final int BLE_STATE_CONNECT_FAILED = 3;

    /**
     * BLE 连接状态：连接超时。
     */
    public static final int BLE_STATE_CONNECT_TIMEOUT = 4;
}
