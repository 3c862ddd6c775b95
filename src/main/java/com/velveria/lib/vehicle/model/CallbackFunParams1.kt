/*
 * Defines a callback that subclasses implement to receive one result of type P.
 */
package com.velveria.lib.vehicle.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * @description 自定义回调方法-参数1
 */
abstract class CallbackFunParams1<P> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun callback(result: P)
}
