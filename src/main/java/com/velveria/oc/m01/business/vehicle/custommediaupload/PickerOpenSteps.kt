/*
 * Helpers for opening the video picker session. One waits a fixed time and ends the session if the
 * picker is still not ready. The other handles the navigation result: it closes the page of a
 * superseded session, ends the session on a route error, or stores the page id.
 */
package com.velveria.oc.m01.business.vehicle.custommediaupload

import com.prilania.shell.react.navigation.NavigationRouter
import com.prilania.shell.react.navigation.PageRequest
import kotlinx.coroutines.delay
import org.json.JSONObject

internal suspend fun awaitPickerReady(session: CustomMediaVideoPickerAdapter.VideoPickerSession) {
    // After 30,000 ms the session is checked once, so a picker that becomes ready in that time is
    // left alone.
    delay(30_000L)
    if (!session.isPickerReady()) {
        CustomMediaVideoPickerAdapter.endSessionStatic(
            CustomMediaVideoPickerAdapter.instance,
            session,
            "PICKER_NOT_READY",
            "\u89c6\u9891\u9009\u62e9\u9875\u52a0\u8f7d\u5931\u8d25"
        )
    }
}

internal fun routeOpenResult(
    session: CustomMediaVideoPickerAdapter.VideoPickerSession,
    result: JSONObject?,
    error: Throwable?
) {
    // An identity check: if another session is now active, the page just opened belongs to nobody,
    // so it is closed without animation.
    if (CustomMediaVideoPickerAdapter.activeSession !== session) {
        result?.optString("pageId")?.takeIf { it.isNotBlank() }?.let { pageId ->
            NavigationRouter.close(PageRequest(pageId = pageId, animated = "none"))
        }
        return
    }

    if (error != null) {
        CustomMediaVideoPickerAdapter.endSessionStatic(
            CustomMediaVideoPickerAdapter.instance,
            session,
            "ROUTE_FAILED",
            "\u65e0\u6cd5\u6253\u5f00\u89c6\u9891\u9009\u62e9\u9875"
        )
        return
    }

    // A missing or blank pageId is stored as null.
    session.setRnPageId(result?.optString("pageId").orEmpty().ifBlank { null })
}
