/*
 * Imports a picked asset through the adapter, first purging stale cache files whenever the attempt
 * differs from the previous one.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.view.gui.send.crop.isInUse
import org.json.JSONObject

suspend fun prepareAsset(attempt: Long, previousAttempt: Long, request: CustomMediaVideoPickerAdapter.VideoPickerSession, asset: JSONObject, trim: Boolean): JSONObject {
    // A new attempt discards leftover files from the previous one that are no longer in use.
    if (attempt != previousAttempt) {
        // A null listFiles result, as for a missing directory, skips cleanup.
        request.cacheDir.listFiles()?.filterNot { it.isInUse() }?.forEach { it.deleteRecursively() }
    }
    return CustomMediaVideoPickerAdapter.importMediaSuspend(request, asset, trim)
}
