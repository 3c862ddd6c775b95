/*
 * Receives a boolean plus an MCPMInvokeResult, logs them, and tells an MCPCallback only about
 * failures, on the UI thread. callback makes a PatchProxy check, writes an info log with the
 * result turned into JSON by LXJsonUtil, then posts a lambda through runOnUIThread. That lambda
 * makes its own check and calls onReport when isSuccess is false. A successful outcome is logged
 * here but produces no call on the wrapped callback.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.MCPMInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.velveria.lib.vehicle.utils.LXJsonUtil
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class SendVehicleControlMCPJson2(
    private val wrapped: MCPCallback
) : CallbackFunParams2<Boolean, MCPMInvokeResult?>() {
    override fun callback(isSuccess: Boolean, result: MCPMInvokeResult?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isSuccess, result),
                this,
                changeQuickRedirect,
                false,
                5021265,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    MCPMInvokeResult::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // The log is written on the calling thread before the UI hand-off, so it appears even if
        // the posted lambda is later taken over by its own patch check.
        MDataManager.terminalCapable.logCapable
            .i(
                "LxMDataManager",
                "sendVehicleControlMCPJson() callback " + isSuccess + ":" + LXJsonUtil.toJson(result),
                false
            )
        // This local reference is used both as the lambda's target and in the lambda's patch-check
        // argument list.
        val callback: MCPCallback = wrapped
        MDataManager.terminalCapable.basicCapable
            .runOnUIThread({
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            isSuccess,
                            callback,
                            result
                        ),
                        null,
                        changeQuickRedirect,
                        true,
                        5021266,
                        arrayOf<Class<*>?>(
                            Boolean::class.javaPrimitiveType,
                            MCPCallback::class.java,
                            MCPMInvokeResult::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return@runOnUIThread
                }
                // Failure is the only case reported from this class. A true flag leaves wrapped
                // untouched.
                if (!isSuccess) {
                    // Missing fields fall back one by one. A null result reports code 129888 with
                    // an empty message and job id, while a result with code 5 and a null msg
                    // reports 5, an empty message and its own jobId.
                    val code: Int = result?.code ?: 129888
                    val message: String = result?.msg ?: ""
                    val jobId: String = result?.jobId ?: ""
                    callback.onReport(
                        false,
                        MDataManager.createResult(
                            code,
                            message,
                            jobId
                        )
                    )
                }
            })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
