/*
 * Defines a callback with no arguments that subclasses implement to be notified.
 */
package com.velveria.lib.vehicle.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * @description 自定义回调方法
 */
abstract class CallbackFun {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun callback()
}
