/*
 * Receives the outcomes of BLE verification: bytes to send, broadcasts, failure statuses,
 * heartbeat data, custom and standard data, rescan requests, and the type of a finished
 * verification.
 */
package com.velveria.lib.ble.tools.verify;

import heartbeat.HeartbeatData;

/**
 * verify callback
 *
 */
public interface IVerifyCallBack {

    public void sendData(byte[] bytes);

    public void sendBroadCast(boolean isClear);

    public void connectDefeatReport(int status);

    public void analysisHeatBeatBack(HeartbeatData heartbeatData);

    public void receiveCustomData(byte businessId, byte[] extraData, byte[] businessData);

    public void reScan(String bleName);

    public void receiveStandardData(byte[] data);

    public void receiveStandardResult(byte[] data);

    public void verifyFinish(int type);
}
