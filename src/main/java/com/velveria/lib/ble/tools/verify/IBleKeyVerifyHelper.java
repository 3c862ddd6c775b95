/*
 * Contract for a BLE key verification helper that sends requests and control codes, parses
 * notification data and manages a heartbeat timer.
 */
package com.velveria.lib.ble.tools.verify;

import android.content.Context;

/**
 * ble key verify helper
 *
 */
public interface IBleKeyVerifyHelper {

    public void setContext(Context context);

    public void setSendDataCallBack(IVerifyCallBack verifyCallBack);

    public void sendControl(int notifyCode);

    public void analysisNotifyData(byte[] notifyData);

    public void sendRequestVerify(String vin);

    public void clear();

    public void resetHeartbeatTimer(boolean enable);
}
