/*
 * True only when the snapshot carries this session's id and its state is still WAITING_SELECTION
 * or VALIDATING_FILE.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

fun isSessionPending(snapshot: CustomMediaUploadSnapshot, request: CustomMediaVideoPickerAdapter.VideoPickerSession): Boolean {
    return snapshot.sessionId == request.sessionId &&
        (snapshot.state == CustomMediaUploadState.WAITING_SELECTION || snapshot.state == CustomMediaUploadState.VALIDATING_FILE)
}
