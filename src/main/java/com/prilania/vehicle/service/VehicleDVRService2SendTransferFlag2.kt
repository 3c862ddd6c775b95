/*
 * Stores the flag on the transfer object, serializes it to JSON and sends it, choosing the send
 * settings by the flag value.
 */
package com.prilania.vehicle.service

import com.prilania.android.util.java.JsonUtil
import logging.Logger

/**
 * 设置传输标志并序列化发送; 仅 0、2、3、4、5、6 会发送, 2 使用 5000L 与 true 参数.
 */
suspend fun VehicleDVRService2.sendTransferFlag2(transferFlag: VehicleDVRService2.TransferFlag, flag: Int) {
    // The flag is stored before the check, so values such as 1 or 7 change the object but are not
    // sent.
    transferFlag.setTransferFlag(flag)
    val serializedFlag = JsonUtil.toJson(transferFlag)
    when (flag) {
        2 -> {
            Logger.log(this.tag, "sendTransferFlag $flag")
            // Only flag 2 waits up to 5000 ms and sets markTransferBeing; flag 3, for example,
            // sends with a 0 ms wait.
            sendWithDefaults(serializedFlag, maxWaitMs = 5000L, markTransferBeing = true)
        }
        0, 3, 4, 5, 6 -> {
            Logger.log(this.tag, "sendTransferFlag $flag")
            sendWithDefaults(serializedFlag, maxWaitMs = 0L)
        }
        else -> return
    }
}
