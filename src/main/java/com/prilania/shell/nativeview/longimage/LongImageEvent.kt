package com.prilania.shell.nativeview.longimage

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

/**
 * The outcome of one long-image load for JS: topLoad or topError, with the source and, on error, the message.
 */
class LongImageEvent(
    surfaceId: Int,
    viewTag: Int,
    private val name: String?,
    private val source: String?,
    private val message: String?
) : Event<LongImageEvent>(surfaceId, viewTag) {
    override fun getEventName(): String = name ?: ""

    override fun getEventData(): WritableMap = Arguments.createMap().apply {
        putString("source", source)
        if (message != null) {
            putString("message", message)
        }
    }
}
