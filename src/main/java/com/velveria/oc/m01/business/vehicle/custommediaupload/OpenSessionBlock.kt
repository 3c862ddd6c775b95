/*
 * Collects the service's UI state flow for one session and request, staying suspended until that
 * flow completes or the coroutine is cancelled.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.PickerRequest

private class OpenSessionBlock(
    val service: CustomMediaUploadService,
    val sessionId: Long,
    val request: PickerRequest
) {
    suspend fun invokeSuspend() {
        service.uiStateFlow.collect(SessionProgressCollector(sessionId, request))
    }
}
