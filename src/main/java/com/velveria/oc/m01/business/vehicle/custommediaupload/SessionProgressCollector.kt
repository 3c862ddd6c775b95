/*
 * Serves as the collector for the upload service's UI state flow, passing each state whose
 * sessionId matches to onSnapshotStatic along with the request.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.business.vehicle.custommediaupload.CustomMediaVideoPickerAdapter.PickerRequest
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the states that belong to this request's upload session.
internal class SessionProgressCollector(
    val sessionId: Long,
    val request: PickerRequest
) : FlowCollector<CustomMediaUploadUiState> {
    override suspend fun emit(value: CustomMediaUploadUiState) {
        // States from other sessions are skipped with no error or log.
        if (value.sessionId == sessionId) {
            CustomMediaVideoPickerAdapter.onSnapshotStatic(CustomMediaVideoPickerAdapter, request, value)
        }
    }
}
