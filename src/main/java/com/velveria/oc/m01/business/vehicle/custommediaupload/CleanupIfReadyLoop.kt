/*
 * Suspends rather than blocking a thread, rechecking every 100 ms; only cancellation or isInUse
 * turning false ends the wait.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.velveria.oc.m01.view.gui.send.crop.isInUse
import kotlinx.coroutines.delay

// Polls until the session's cache directory is released, then deletes it.
suspend fun cleanupIfReadyLoop(request: CustomMediaVideoPickerAdapter.VideoPickerSession) {
    while (request.cacheDir.isInUse()) {
        delay(100L)
    }
    request.cacheDir.deleteRecursively()
}
