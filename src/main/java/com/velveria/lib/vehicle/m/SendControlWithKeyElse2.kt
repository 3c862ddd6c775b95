/*
 * Adapts a callback whose error may be null to a wrapped CallbackFunParams2 that is handed a
 * non-null InvokeError, and moves delivery onto the UI thread. callback makes a PatchProxy check
 * and then posts a lambda through MDataManager.terminalCapable.basicCapable.runOnUIThread. The
 * lambda makes its own static-style check, with a null receiver and the wrapped callback among its
 * arguments, before it forwards the flag and an error that is filled in when missing.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class SendControlWithKeyElse2(
    private val wrapped: CallbackFunParams2<Boolean, InvokeError>
) : CallbackFunParams2<Boolean, InvokeError?>() {
    override fun callback(isSuccess: Boolean, result: InvokeError?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isSuccess, result),
                this,
                changeQuickRedirect,
                false,
                5021262,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    InvokeError::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Nothing is passed to wrapped on this line. The result reaches it only through the lambda
        // handed to runOnUIThread.
        MDataManager.terminalCapable.basicCapable
            .runOnUIThread({
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            wrapped,
                            isSuccess,
                            result
                        ),
                        null,
                        changeQuickRedirect,
                        true,
                        5021263,
                        arrayOf<Class<*>?>(
                            CallbackFunParams2::class.java,
                            Boolean::class.javaPrimitiveType,
                            InvokeError::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return@runOnUIThread
                }
                // A null error is replaced: success gets a code-0 InvokeError, and failure gets
                // InvokeError.UN_KNOW_ERROR. A non-null error passes through unchanged, even when
                // isSuccess is true.
                wrapped.callback(
                    isSuccess,
                    result ?: if (isSuccess) InvokeError(0, "") else InvokeError.UN_KNOW_ERROR
                )
            })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
