/*
 * Runs one command payload for its picker request by passing both to handleCommandStatic, with no
 * checks or changes of its own.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.PickerRequest
import org.json.JSONObject

private class OpenPayloadBlock(
    val request: PickerRequest,
    private val payload: JSONObject
) {
    suspend fun invokeSuspend() {
        CustomMediaVideoPickerAdapter.handleCommandStatic(CustomMediaVideoPickerAdapter, request, payload)
    }
}
