/*
 * Runs a 30-minute countdown per VIN that calls onShouldDisconnect once the app is in the
 * background and the vehicle is in its secure zone. Every public method takes one lock and routes
 * through evaluateState. That method cancels any running timer before deciding whether to start a
 * new one, so each VIN has at most one pending job. Devices enter the map only through
 * updateSecureZone. Background and foreground changes re-evaluate only devices already known.
 * removeDevice and destroy cancel jobs and drop entries.
 */
package com.velveria.lib.ble.business.tools

import com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.tool.LogPrinter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车端驻断管理器
 * 职责：
 * 1. 管理设备的安全区状态。
 * 2. 监听App前后台切换、车辆安全区变化事件。
 * 3. 在满足所有条件时，启动30分钟计时器。
 * 4. 计时器触发后，通知调用方执行断开操作。
 */
internal class IdleDisconnectManager(
    private val coroutineScope: CoroutineScope,
    // 当需要断开连接时调用的回调
    private val onShouldDisconnect: (vin: String) -> Unit,
    initialIsAppInBackground: Boolean
) {
    /**
     * Guards deviceStates and isAppInBackground. evaluateState relies on its callers already
     * holding this lock.
     */
    private val lock = Any()

    // 设备状态缓存
    private data class DeviceState(
        var inSecureZone: Boolean = false,
        var disconnectJob: Job? = null
    )

    private val deviceStates = mutableMapOf<String, DeviceState>()

    private var isAppInBackground: Boolean = initialIsAppInBackground

    companion object {
        private const val TAG = "IdleDisconnectManager"
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val IDLE_TIMEOUT_MS = 30 * 60 * 1000L // 30 min
    }

    /**
     * App进入后台时调用
     */
    fun onAppBackground() {
        synchronized(lock) {
            LogPrinter.i(TAG, "App entered background, re-evaluating idle state for all devices. deviceStates.keys:${deviceStates.keys}", true)
            isAppInBackground = true
            deviceStates.keys.forEach { vin ->
                evaluateState(vin)
            }
        }
    }

    /**
     * App切换到前台时调用
     */
    fun onAppForeground() {
        synchronized(lock) {
            LogPrinter.i(TAG, "App entered foreground, cancelling all idle disconnect timers.", true)
            isAppInBackground = false
            // 只要在前台，所有计时器都应该停止
            deviceStates.keys.forEach { vin ->
                evaluateState(vin)
            }
        }
    }

    /**
     * 更新车辆安全区状态时调用
     * @param vin 车辆VIN
     * @param inSecureZone true: 车在安全区, false: 车不在安全区
     */
    fun updateSecureZone(vin: String, inSecureZone: Boolean) {
        synchronized(lock) {
            // A new VIN starts with inSecureZone false. A first call with false adds the entry
            // without evaluating, and a first call with true evaluates at once. Repeated identical
            // values are ignored, so a running timer is not restarted.
            val state = deviceStates.getOrPut(vin) { DeviceState() }
            if (state.inSecureZone != inSecureZone) {
                LogPrinter.i(TAG, "Vehicle area changed for vin:${vin}, inSecureZone:${inSecureZone}", true)
                state.inSecureZone = inSecureZone
                evaluateState(vin)
            }
        }
    }

    /**
     * 从驻断管理中移除设备，并取消其计时器
     */
    fun removeDevice(vin: String) {
        synchronized(lock) {
            deviceStates[vin]?.let {
                it.disconnectJob?.cancel() // 确保取消所有相关任务
                if (deviceStates.remove(vin) != null) {
                    LogPrinter.i(TAG, "remove device from idle management: vin:${vin}", true)
                }
            }
        }
    }

    /**
     * 释放所有资源
     */
    fun destroy() {
        synchronized(lock) {
            LogPrinter.i(TAG, "destroy idle disconnect manager, cancelling all jobs.", true)
            deviceStates.values.forEach { it.disconnectJob?.cancel() }
            deviceStates.clear()
        }
    }

    /**
     * [核心逻辑] 评估并管理指定车辆的空闲计时器状态
     */
    private fun evaluateState(vin: String) {
        val state = deviceStates[vin] ?: return
        // Cancelling first means each qualifying event restarts the full period. For example,
        // background at minute 0, foreground at 10 and background at 15 fires at minute 45.
        state.disconnectJob?.cancel() // 任何状态变更都先停止当前计时器
        state.disconnectJob = null

        // 检查启动计时的条件
        if (isAppInBackground && state.inSecureZone) {
            LogPrinter.i(TAG, "condition met for vin:$vin. Starting 30-minute disconnect timer.", true)
            // The job runs on the supplied scope without holding the lock, so onShouldDisconnect
            // is called from that coroutine. Cancelling the scope also stops pending timers.
            state.disconnectJob = coroutineScope.launch {
                delay(IDLE_TIMEOUT_MS)
                LogPrinter.w(TAG, "Idle disconnect timer fired for vin:$vin. Notifying listener.", true)
                // 计时器正常触发，通知调用方执行断开
                onShouldDisconnect(vin)
            }
        } else {
            LogPrinter.i(TAG, "condition not met for vin:$vin. Timer remains cancelled. (isAppInBackground:$isAppInBackground, inSecureZone:${state.inSecureZone})", true)
        }
    }
}
