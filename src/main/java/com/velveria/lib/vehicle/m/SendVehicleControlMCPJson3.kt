/*
 * Receives a boolean plus an MCPMInvokeResult and treats it as an acknowledgement. After a
 * PatchProxy check it logs the flag and the result as JSON, then on the UI thread calls onResult
 * on the wrapped MCPCallback. onResult gets true and the ErrorConst.CODE_CREATE_ING code and
 * message whatever isSuccess was, so the flag only reaches the log.
 */
package com.velveria.lib.vehicle.m

import com.velveria.lib.vehicle.m.constant.ErrorConst
import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.MCPMInvokeResult
import com.velveria.lib.vehicle.model.interfaces.MCPCallback
import com.velveria.lib.vehicle.utils.LXJsonUtil
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class SendVehicleControlMCPJson3(
    private val wrapped: MCPCallback
) : CallbackFunParams2<Boolean, MCPMInvokeResult?>() {
    override fun callback(isSuccess: Boolean, result: MCPMInvokeResult?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(isSuccess, result),
                this,
                changeQuickRedirect,
                false,
                5021267,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    MCPMInvokeResult::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        MDataManager.terminalCapable.logCapable
            .i(
                "LxMDataManager",
                "sendVehicleControlMCPJson() callback " + isSuccess + ":" + LXJsonUtil.toJson(result),
                false
            )
        // The lambda's patch check is given wrapped and result but not isSuccess, in line with the
        // flag being unused after the log.
        MDataManager.terminalCapable.basicCapable.runOnUIThread {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(wrapped, result), null, changeQuickRedirect, true, 5021268,
                    arrayOf<Class<*>?>(MCPCallback::class.java, MCPMInvokeResult::class.java),
                    Void.TYPE
                ).isSupported) {
                return@runOnUIThread
            }
            // Only the job id comes from result. A null result or a null jobId gives an empty job
            // id, and the result's own code and message are replaced by the first and second
            // values of CODE_CREATE_ING.
            wrapped.onResult(
                true, MDataManager.createResult(
                    ErrorConst.CODE_CREATE_ING.first,
                    ErrorConst.CODE_CREATE_ING.second,
                    result?.jobId ?: ""
                )
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
