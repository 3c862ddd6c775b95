/*
 * Resumes a suspended caller with a pair that holds either the permissions data or an InvokeError,
 * never both.
 */
package com.velveria.lib.vehicle.m.manager

import com.velveria.lib.vehicle.m.model.res.VehiclesPermissionsRes
import com.velveria.lib.vehicle.model.InvokeError
import com.velveria.lib.vehicle.model.NetResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class VehiclePermissionCallback(
    private val continuation: Continuation<Pair<VehiclesPermissionsRes?, InvokeError?>>
) : (NetResponse<VehiclesPermissionsRes>) -> Unit {

    override fun invoke(netResponse: NetResponse<VehiclesPermissionsRes>) {
        // Success requires both code 0 and non-null data; for example, code 0 with null data still
        // yields InvokeError(0, message).
        if (netResponse.code == 0 && netResponse.data != null) {
            continuation.resume(netResponse.data to null)
            return
        }

        // A null msg is replaced, so InvokeError always receives a non-null message.
        val message = netResponse.msg ?: ""
        continuation.resume(null to InvokeError(netResponse.code, message))
    }


}
