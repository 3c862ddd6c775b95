/*
 * Turns the two-argument result of a keyed control send into a success flag plus an InvokeError
 * for the wrapped CallbackFunParams2. When the PatchProxy check reports isSupported, the body is
 * skipped. Otherwise success means retCode is exactly 0, so a code of -1 reports false.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class SendControlWithKeyCallback5(
    private val callback: CallbackFunParams2<Boolean, InvokeError>
) : (Int, String) -> Unit {
    override fun invoke(retCode: Int, retMessage: String) {
        if (PatchProxy.proxy(
                arrayOf(retCode, retMessage),
                this,
                changeQuickRedirect,
                false,
                5021260,
                arrayOf(
                    Int::class.javaPrimitiveType,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Both the code and the message are carried in the error object even when the flag is
        // true.
        callback.callback(
            retCode == 0,
            InvokeError(retCode, retMessage)
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
