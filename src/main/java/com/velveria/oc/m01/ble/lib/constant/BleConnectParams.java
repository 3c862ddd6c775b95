/*
 * Gathers constants for the Bluetooth link: UUID strings for writing and reading, a broadcast data
 * length, prompt and message codes, timeouts written as seconds times 1000, and scan limits.
 */
package com.velveria.oc.m01.ble.lib.constant;

/**
 * description: 发送与接收的常量
 */
public class BleConnectParams {
    /**
     * 未连接 未扫描的undefeat
     */
    public static final int BLE_UNCOMMENT_LIMIT = 3;

    /**
     * Private, so only the static constants are used.
     */
    private BleConnectParams() {
    }

    /**
     * Both follow the Bluetooth base UUID and differ only in the 16-bit part, 0x1001 and 0x1002.
     */
    public static final String UUID_WRITE = "00001001-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ = "00001002-0000-1000-8000-00805f9b34fb";

    public static final int BROADCAST_DATA_LENGTH = 16;


    public static final int PROMPT_DISCONNECT = 0;
    public static final int PROMPT_SCAN_FAILED = 1;

    /**
     * 交互延迟时间
     */
    public static final int INTERACTION_TIMEOUT = 5 * 1000;

    /**
     * 设备选择扫描最长时间
     */
    public static final int SCAN_TIMEOUT = 10 * 1000;

    /**
     * 连接延迟时间
     */
    public static final int CONNECT_TIMEOUT = 35 * 1000;

    /**
     * 循环读取rssi的时间间隔
     */
    public static final long INTERVAL_READ_RSSI = 1000L;

    /**
     * 扫描失败次数上限
     */
    public static final int SCAN_FAIL_LIMIT = 10;

    public static final int WHAT_TIMEOUT = 1;
    public static final int WHAT_RSSI = 2;
    public static final int WHAT_CONNECT_TIMEOUT = 4;
}
