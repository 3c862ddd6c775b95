/*
 * Rewrites an image-info map into the url, width and height shape, with every value as a string,
 * and hands it to the wrapped callback.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

/**
 * 适配器类：将接收 ReadableMap（`path/width/height`）的回调结果转换为 WritableMap（`url/width/height`）。
 *
 * 作用：
 * 在 `invoke` 中将首个参数 ReadableMap 的字段转换为 WritableMap 并转发给真正的 Callback；
 * 首个参数不是 ReadableMap 时转发一个空的 WritableMap。
 *
 * 属性说明：
 * - callback：最终需要接收转换后 WritableMap 的原始 Callback。
 */
class ImageInfoResultCallback(private val callback: Callback?) : Callback {
    override fun invoke(vararg args: Any?) {
        val readableResult = args.firstOrNull() as? ReadableMap
        // With a null callback nothing is built or sent.
        if (callback != null) {
            val writableResult = Arguments.createMap()
            // A non-map first argument, such as an error string, leaves the map empty, but the
            // empty map is still delivered.
            readableResult?.let {
                writableResult.putString("url", it.getString("path") ?: "")
                // Width and height are read as doubles and truncated toward zero before becoming
                // strings, for example 1080.7 becomes "1080".
                writableResult.putString("width", it.getDouble("width").toInt().toString())
                writableResult.putString("height", it.getDouble("height").toInt().toString())
            }
            callback.invoke(writableResult)
        }
    }
}
