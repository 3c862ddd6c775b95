/*
 * Turns a callback's result map into a promise result, resolving the string "success" when its
 * success flag is true and the string "false" in every other case.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

/**
 * 将回调结果中的 success 字段转换为 Promise 结果
 */
internal class BooleanResultCallback(private val promise: Promise?) :
    Callback {
    override fun invoke(vararg args: Any?) {
        val map = args.firstOrNull() as? ReadableMap
        // Without a promise, nothing is resolved; a missing map still resolves "false".
        promise ?: return
        // 取响应中的 success 状态
        val status = map?.let {
            if (it.hasKey("success") && it.getBoolean("success")) {
                "success"
            } else {
                "false"
            }
        } ?: "false"

        promise.resolve(status)
    }
}
