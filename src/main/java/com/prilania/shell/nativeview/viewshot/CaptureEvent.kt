package com.prilania.shell.nativeview.viewshot

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/**
 * The result of one capture for JS: onCapture with the uri, or onCaptureFailure with the message.
 */
class CaptureEvent(
    surfaceId: Int,
    viewTag: Int,
    private val data: WritableMap,
    private val name: String = "onCapture"
) : Event<CaptureEvent>(surfaceId, viewTag) {
    override fun getEventName(): String = name

    override fun getEventData(): WritableMap = data
}
