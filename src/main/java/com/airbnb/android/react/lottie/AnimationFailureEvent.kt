/*
 * Builds the React Native event that reports a failed animation load to JavaScript, sending the
 * throwable's message under the "error" key.
 */
package com.airbnb.android.react.lottie

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationFailureEvent(surfaceId: Int, viewId: Int, private val error: Throwable) :
    Event<AnimationFailureEvent>(surfaceId, viewId) {

    override fun getCoalescingKey(): Short {
        return 0
    }

    override fun getEventName(): String {
        return EVENT_NAME
    }

    override fun getEventData(): WritableMap? {
        val eventData = Arguments.createMap()
        // The throwable's message may be null, in which case the error key holds null rather than
        // text.
        eventData.putString("error", error.message)
        return eventData
    }

    companion object {
        const val EVENT_NAME = "topAnimationFailure"
    }
}
