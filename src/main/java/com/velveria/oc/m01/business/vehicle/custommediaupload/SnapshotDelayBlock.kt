/*
 * Waits three seconds and then closes the picker for the request; if the coroutine is cancelled
 * during the wait, the picker stays open.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.PickerRequest
import kotlinx.coroutines.delay

private class SnapshotDelayBlock(
    val request: PickerRequest
) {
    suspend fun invokeSuspend() {
        delay(3_000L)
        CustomMediaVideoPickerAdapter.closePickerStatic(CustomMediaVideoPickerAdapter, request)
    }
}
