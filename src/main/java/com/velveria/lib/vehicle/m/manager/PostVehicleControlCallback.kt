/*
 * Bridges a callback-style network call to a suspending caller by resuming the held continuation
 * with the response as it is.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.OperateRes
import com.velveria.lib.vehicle.model.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PostVehicleControlCallback(
        private val continuation: Continuation<NetResponse<OperateRes>>
) : (NetResponse<OperateRes>) -> Unit {

    /**
     * No code or error check is made here, so the suspended caller must inspect the NetResponse
     * itself.
     */
    override fun invoke(netResponse: NetResponse<OperateRes>) {
        continuation.resume(netResponse)
    }

}
