/*
 * Turns a NetResponse callback into a coroutine resumption. The held Continuation resumes with a
 * pair whose first slot holds the permissions data on success, or whose second slot holds an
 * MCPMInvokeResult built from the response code, message and taskId.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.VehiclesPermissionsRes
import com.velveria.lib.vehicle.model.MCPMInvokeResult
import com.velveria.lib.vehicle.model.NetResponse
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MVehicleMcpControlManagerGetVehiclePermission22(
    private val continuation: Continuation<Pair<VehiclesPermissionsRes?, MCPMInvokeResult?>>,
    private val taskId: String
) : (NetResponse<VehiclesPermissionsRes>) -> Unit {
    /**
     * Resuming a continuation twice throws IllegalStateException, so each instance must receive
     * only one response.
     */
    override operator fun invoke(response: NetResponse<VehiclesPermissionsRes>) {
        if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5021728, arrayOf(
                NetResponse::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        // Code 0 with null data still counts as a failure and takes the error branch.
        if (response.code == 0 && response.data != null) {
            continuation.resume(Pair(response.data, null))
        } else {
            continuation.resume(
                Pair(
                    null,
                    MCPMInvokeResult(response.code, response.msg, taskId)
                )
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
