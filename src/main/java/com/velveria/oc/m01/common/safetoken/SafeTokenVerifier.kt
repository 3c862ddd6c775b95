/*
 * Declares how a safe token is obtained for an activity; the outcome comes back as an Int and two
 * Strings, and the TYPE constants name the type values.
 */
package com.velveria.oc.m01.common.safetoken

import com.jalsania.base.base.BaseSupportActivity

/**
 * * 安全码验证的三种方式
 */
interface SafeTokenVerifier {
    fun verifyToken(activity: BaseSupportActivity, type: Int, callback: (Int, String, String) -> Unit)

    companion object {
        /**系统窗口*/
        const val TYPE_SYSTEM_WINDOW = 0

        /**自定义窗口*/
        const val TYPE_CUSTOM_WINDOW = 1

        /**业务弹窗*/
        const val TYPE_BUSINESS_DIALOG = 2

        const val TYPE_OTHER = 3
    }

}
