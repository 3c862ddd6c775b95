package com.velveria.oc.m01.ble.lib.tools.check.checkers.gps;

/**
 * GPS 状态变化回调
 */
public interface GpsInterface {

    /**
     * GPS 状态变化
     *
     * @param isOpen true gps 开 false gps 关
     */
    void gpsSwitchState(boolean isOpen);
}
