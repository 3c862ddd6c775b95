/*
 * Builds the React Native event that tells JavaScript a view's animation has loaded; its payload
 * is an empty map, so only the event name and target view carry meaning.
 */
package com.airbnb.android.react.lottie

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationLoadedEvent(surfaceId: Int, viewId: Int) :
    Event<AnimationLoadedEvent>(surfaceId, viewId) {

    override fun getEventName(): String {
        return EVENT_NAME
    }

    override fun getEventData(): WritableMap? {
        return Arguments.createMap()
    }

    companion object {
        const val EVENT_NAME = "topAnimationLoaded"
    }
}
