/*
 * Resolves the held Promise with the boolean enabled flag taken from the first callback argument.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

/**
 * 把 Callback 的回调结果转回 Promise 的适配器。
 *
 * 作用：
 * - 从回调的首个参数（ReadableMap）中读取 enabled 字段，并以布尔值 resolve 给 Promise。
 *
 * 属性说明：
 * - promise：最终需要被 resolve 的 Promise 实例，所有回调结果最终都会写回这里。
 */
internal class EnabledCallback(
    private val promise: Promise
) : Callback {
    /**
     * 将回调参数还原为 Promise 语义。
     * 这里约定：首个参数如果是 ReadableMap，就读取 enabled；否则统一按 false 处理。
     */
    override fun invoke(vararg args: Any?) {
        val result = args.firstOrNull() as? ReadableMap
        // A missing or non-map first argument resolves false, for example no arguments gives false
        // while a map with enabled true gives true.
        promise.resolve(result?.getBoolean("enabled") == true)
    }
}
