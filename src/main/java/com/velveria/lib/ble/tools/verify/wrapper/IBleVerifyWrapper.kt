/*
 * Extends IBleVerifier with platform injection and control over the heartbeat timer; a false flag
 * only stops the timer.
 */
package com.velveria.lib.ble.tools.verify.wrapper

import com.velveria.lib.ble.tools.verify.rust.IBleVerifier

interface IBleVerifyWrapper : IBleVerifier {
    fun setPlatformCapable(platformCapable: IPlatformCapableWrapper)

    /**
     * 重置心跳定时器
     *
     * @param success 为 true 时重新启动心跳定时器
     */
    fun resetHeartbeatTimer(success: Boolean)
}
