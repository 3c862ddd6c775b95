/*
 * Receiver for a verify helper, set through IBleKeyVerifyHelper.setSendDataCallBack. It takes
 * incoming results and custom data, bytes to write out, verification completion, connection
 * failure codes, heartbeat vehicle status, broadcast state and rescan requests.
 */
package com.velveria.oc.m01.ble.lib.tools.verify;

import com.velveria.lib.ble.tools.verify.model.VehicleStatus;

public interface IVerifyCallBack {


    void receiveStandardResult(byte[] resData);

    void receiveStandardData(byte[] resData);

    void receiveCustomData(byte code, byte[] uuid, byte[] resData);


    /**
     * Description: 发送数据
     *
     * @param bytes 数据
     */
    void sendData(byte[] bytes);

    void verifyFinish(int carNumber);


    void sendBroadCast(boolean status);

    /**
     * Description: 上报连接失败理由
     *
     * @param error
     */
    void connectDefeatReport(int error);

    /**
     * Description: 解析心跳数据得到车辆状态
     */
    void analysisHeatBeatBack(VehicleStatus vehicleStatus);


    void reScan(String carNumber);


}
