package com.velveria.oc.m01.ble.entrance;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;

/**
 * Callbacks for BLE control events; AbstractBleControlListener gives each an empty body so
 * implementers override only what they need.
 */
public interface IBleControlListener {
    void onBleProblemResult(BleProblem bleProblem);

    void onConnectStatus(int i);

    void onHeartbeatBack();

    void onStandardData(byte[] bytes);

    void onStandardResult(byte[] bytes, boolean flag);

    void onStartBleKeySuccess(String str);
}
