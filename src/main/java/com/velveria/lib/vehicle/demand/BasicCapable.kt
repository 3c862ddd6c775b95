/*
 * Host-supplied basics: environment, context, identity and connectivity, plus a UI-thread hook, an
 * init-done signal and a permission check.
 */
package com.velveria.lib.vehicle.demand

import android.content.Context

/**
 * 基础数据.
 */
interface BasicCapable {
    /**公网 私网 测试.*/
    val env: String

    val context: Context

    val application: String

    val language: String

    /**
     * 获取设备唯一id,微信是openId.
     */
    val deviceID: String

    /**
     * 判断网络是否连接.
     */
    val networkConnected: Boolean

    /**
     * The runnable is handed to the host to run on the UI thread.
     */
    fun runOnUIThread(runnable: Runnable)

    /**
     * 初始化完成，可以执行后续操作.
     */
    fun syncCompleted()

    /**
     * 判断是否拥有相关权限.
     */
    fun hasPermissions(vararg permissions: String): Boolean
}
