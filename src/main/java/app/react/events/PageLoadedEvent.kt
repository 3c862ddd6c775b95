/*
 * Sends a URL string from a web view to the React side as the topPageLoaded event, addressed by
 * the view tag.
 */
package app.react.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import webview.WebViewEvent

public class PageLoadedEvent(viewId: Int, val url: String) : Event<WebViewEvent>(viewId) {

    companion object {
        const val EVENT_NAME = "topPageLoaded"
    }

    override fun getEventName(): String = EVENT_NAME

    private fun createEventData(): WritableMap {
        val map = Arguments.createMap()
        // The URL travels under the key "result", not "url", so listeners must read result.
        map.putString("result", url)
        return map
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, createEventData())
    }

}
