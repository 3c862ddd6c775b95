/*
 * Passes a NetResponse<OperateRes> callback straight into the held Continuation, so the suspended
 * caller receives the response as delivered, with its code and data unchecked.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.OperateRes
import com.velveria.lib.vehicle.model.NetResponse
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MVehicleMcpControlManagerPostVehicleControl22(private val continuation: Continuation<NetResponse<OperateRes>>) :
    (NetResponse<OperateRes>) -> Unit {
    override operator fun invoke(response: NetResponse<OperateRes>) {
        if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5021732, arrayOf(
                NetResponse::class.java
            ), Void.TYPE).isSupported
        ) {
            return
        }
        // Failure codes also resume normally here; a second invocation would throw because the
        // continuation is already resumed.
        continuation.resume(response)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
