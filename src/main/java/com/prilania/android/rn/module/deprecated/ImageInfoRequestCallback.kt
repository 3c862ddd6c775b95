/*
 * Acts as a gate. When it is invoked with no first argument, it queries LXMediaBridgeModule for
 * image info using map and sends both outcomes through ImageInfoResultCallback. Any first argument
 * instead short-circuits to an empty map.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableMap
import com.prilania.shell.react.module.LXMediaBridgeModule
import com.prilania.shell.react.module.ResultCallback

/**
 * 桥接转发 Callback，将 `getImageInfo` 调用委托给 [LXMediaBridgeModule] 处理。
 *
 * 作用：
 * 回调的首个参数为空时，调用 [LXMediaBridgeModule.getImageInfo]，并通过 [ImageInfoResultCallback]
 * 把结果转换后回传；否则直接回传一个空的 WritableMap。
 *
 * 属性说明：
 * - [callback]：调用方原始传入的 `Callback`。
 * - [module]：[LXMediaBridgeModule] 实例，真正执行图片信息查询逻辑。
 * - [map]：调用方传入的 `WritableMap`，包含图片路径相关参数。
 */
class ImageInfoRequestCallback(
    private val callback: Callback?,
    private val module: LXMediaBridgeModule,
    private val map: WritableMap
) : Callback {
    override fun invoke(vararg args: Any?) {
        val unexpectedArg = args.firstOrNull()
        // Any non-null first argument, whatever its type, is answered with an empty map, and the
        // module is not queried.
        if (unexpectedArg != null) {
            callback?.invoke(Arguments.createMap())
        } else {
            val adapter = ImageInfoResultCallback(callback)
            // Both lambdas feed the same adapter. An error string is not a ReadableMap, so a
            // failure reaches the caller as an empty map, the same shape a success with no fields
            // would have.
            module.getImageInfo(map, ResultCallback({ result: Any? ->
                adapter.invoke(result)
            }, { code: String?, errorMessage: String? ->
                // 错误信息为空时回退为错误码
                adapter.invoke(errorMessage ?: code)
            }))
        }
    }
}
