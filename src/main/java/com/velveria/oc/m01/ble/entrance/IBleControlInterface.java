/*
 * Declares, without bodies, the operations a BLE control implementation offers, including
 * startBleKey taking a BleParams and several status, send and sync calls.
 */
package com.velveria.oc.m01.ble.entrance;

import android.os.Bundle;

public interface IBleControlInterface {
    void checkProblem();

    int createPairRequest();

    boolean isBleConnected();

    void isConnected();

    void sendBleData(String str, int i);

    void sendFrontBackStatus(int i);

    void sendInstruct(int i);

    int startBleKey(BleParams bleParams);

    String stopBleKey(String str);

    void syncDataToBle(String first, String second);

    void updateConnect(Bundle bundle);
}
