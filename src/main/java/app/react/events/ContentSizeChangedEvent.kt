/*
 * Sends an integer result from a web view to JavaScript as the topContentSizeChanged event,
 * addressed by the view tag.
 */
package app.react.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import webview.WebViewEvent

public class ContentSizeChangedEvent(viewTag: Int, val result: Int) : Event<WebViewEvent>(viewTag) {

    companion object {
        const val EVENT_NAME = "topContentSizeChanged"
    }

    override fun getEventName(): String = EVENT_NAME

    private fun createEventData(): WritableMap {
        val map = Arguments.createMap()
        map.putInt("result", result)
        return map
    }

    /**
     * Delivers the map from createEventData, which holds the integer under the key "result", to
     * this event's view tag.
     */
    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, createEventData())
    }
}
