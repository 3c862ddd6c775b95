/*
 * Writes the flag into the transfer object, serializes it to JSON and sends it; flag 2 is sent
 * after a 5000 ms delay.
 */
package com.velveria.oc.m01.business.vehicle.service

import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger

suspend fun VehicleDVRService2.sendTransferFlagBlock(transferFlag: VehicleDVRService2.TransferFlag, flag: Int) {
    transferFlag.transferFlag = flag
    val transferFlagStr = JsonUtils2.toJsonString(transferFlag)
    when (flag) {
        2 -> {
            AppLogger.info(tag, "sendTransferFlag $flag")
            // 延迟5秒发送
            sendFlag(transferFlagStr, 5000)
        }

        // Any other value, such as 1, is still stored and serialized but is neither logged nor
        // sent.
        0, 3, 4, 5, 6 -> {
            AppLogger.info(tag, "sendTransferFlag $flag")
            // 不需要延迟
            sendFlag(transferFlagStr, 0)
        }
    }
}
