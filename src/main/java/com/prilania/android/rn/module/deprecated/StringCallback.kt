/*
 * Forwards the first argument as a String, or an empty string when it is missing or of another
 * type. With a null callback nothing happens.
 */
package com.prilania.android.rn.module.deprecated

import com.facebook.react.bridge.Callback

/**
 * 适配器类：从回调参数中提取首个 String 参数并转发给原始 Callback。
 *
 * 作用：
 * 在 `invoke` 中取第一个参数，若它是 String 则原样转发，否则转发空字符串。
 *
 * 属性说明：
 * - callback：从上层传入的原始 Callback，最终需要将 String 结果回调给它。
 */
class StringCallback(private val callback: Callback?) : Callback {
    override fun invoke(vararg args: Any?) {
        callback?.invoke(args.firstOrNull() as? String ?: "")
    }
}
