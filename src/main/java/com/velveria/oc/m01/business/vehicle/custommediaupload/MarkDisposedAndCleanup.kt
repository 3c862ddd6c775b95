/*
 * Sets the session's finished flag first, then passes it to the adapter's static cleanup.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

fun markDisposedAndCleanup(request: CustomMediaVideoPickerAdapter.VideoPickerSession) {
    request.finished = true
    CustomMediaVideoPickerAdapter.cleanupIfReadyStatic(request)
}
