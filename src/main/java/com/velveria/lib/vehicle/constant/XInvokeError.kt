/*
 * Pairs an integer code with a message. The companion functions return user-facing error strings
 * rather than XInvokeError instances, and each one resolves its text with I18NResource.value().
 */
package com.velveria.lib.vehicle.constant

import com.velveria.lib.vehicle.i18n.I18NResource

data class XInvokeError(
  val code:  Int,
    val msg :  String
){
    companion object {
        fun nonIDAASERROR(): String = I18NResource(
            "执行失败,请稍后重试。","执行失败,请稍后重试。"
        ).value()
        fun noNetERROR(): String = I18NResource("网络异常，请稍后重试","网络异常，请稍后重试").value()

        /**
         * This is the only function here whose two I18NResource strings differ, so its text
         * depends on which one value() returns.
         */
        fun nonNetERROR(): String = I18NResource(
            "执行失败,请稍后重试","获取失败,请稍后重试"
        ).value()

        fun noPhoto(): String = I18NResource(
            "本次驻车暂无拍照","本次驻车暂无拍照"
        ).value()
    }
}
