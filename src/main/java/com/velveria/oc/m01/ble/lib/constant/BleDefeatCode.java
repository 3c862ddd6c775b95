package com.velveria.oc.m01.ble.lib.constant;

/**
 * description: 错误码
 */
public class BleDefeatCode {
    /**
     * 未扫描出设备异常码
     */
    public static final int BLE_UNCOMMENT = 1001;
}
