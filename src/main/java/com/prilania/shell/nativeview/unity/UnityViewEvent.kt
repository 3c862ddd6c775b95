/*
 * Carries a named payload as a React Native view event; with coalescing turned off, each event is
 * delivered instead of being merged with a later one.
 */
package com.prilania.shell.nativeview.unity

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class UnityViewEvent(
    surfaceId: Int,
    viewTag: Int,
    private val name: String,
    private val data: WritableMap,
) : Event<UnityViewEvent>(surfaceId, viewTag) {
    override fun getEventName(): String = name

    override fun canCoalesce(): Boolean = false

    override fun getEventData(): WritableMap = data
}
