/*
 * Enumerates two reasons, HOME and MINUS_SCREEN, plus a static nullable changeQuickRedirect field.
 */
package com.velveria.lib.vehicle.constant

import com.prilania.shield.ChangeQuickRedirect

enum class LoopReasonConst {
    HOME,//返回桌面
    MINUS_SCREEN
    ;
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
