/*
 * Defines a callback that subclasses implement to receive two results, of types P1 and P2.
 */
package com.velveria.lib.vehicle.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * @description 自定义回调方法-参数2
 */
abstract class CallbackFunParams2<P1, P2> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    abstract fun callback(result1: P1, result2: P2)
}
