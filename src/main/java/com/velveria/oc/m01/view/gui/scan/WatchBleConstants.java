/*
 * Holds the shared constants for watch Bluetooth LE setup: string keys for the watch app version,
 * BLE name and passcode, the BLE service UUID, and five single-byte command values.
 */
package com.velveria.oc.m01.view.gui.scan;

/**
 * <pre>
 *     desc   : 手表蓝牙相关的配置信息
 * </pre>
 */
public class WatchBleConstants {
    public static final String APP_VERSION_KEY = "watch_app_version";
    public static final String BLE_NAME_KEY = "watch_ble_name";
    public static final String BLE_PASSCODE_KEY = "watch_ble_passcode";

    /**
     * ble服务uuid
     */
    public static final String BLE_SERVICE_UUID = "3E400001-B5D3-A393-D0A9-F50E24DCCA02";

    // 下发指令1
    public static final byte COMMAND_ONE = 0x50;
    // 下发指令2
    public static final byte COMMAND_TWO = 0x51;
    // 下发指令3
    public static final byte COMMAND_THREE = 0x52;
    // 下发指令4
    public static final byte COMMAND_FOUR = 0x53;
    // 下发指令5
    public static final byte COMMAND_FIVE = 0x54;
}
