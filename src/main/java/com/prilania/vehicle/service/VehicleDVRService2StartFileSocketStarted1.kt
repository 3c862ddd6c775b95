/*
 * Reports whether the session has begun transferring and, if it has, turns pause detection on and
 * clears the data-down flag.
 */
package com.prilania.vehicle.service

/**
 * 文件接收开始: 若会话已开始传输, 开启暂停检测并清除 dataDown 标志; 返回是否已开始.
 */
fun VehicleDVRService2.startFileSocketStarted(): Boolean {
    val dataTransferStarted = sessionState.isTransferStarted()
    if (dataTransferStarted) {
        this.setDetectPause(true)
        this.setDataDown(false)
    }
    return dataTransferStarted
}
