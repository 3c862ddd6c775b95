/*
 * Reports a JavaScript handler call from a web view to the React side as topJavaScriptHandler,
 * carrying the uuid, handler name and data as strings.
 */
package app.react.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import webview.WebViewEvent

public class JavaScriptHandlerEvent(viewId: Int, val uuid: String, val handlerName: String, val data: String) : Event<WebViewEvent>(viewId) {
    override fun getEventName(): String {
        return EVENT_NAME
    }

    override fun getEventData(): WritableMap? {
        val event = Arguments.createMap()
        event.putString("uuid", uuid)
        event.putString("handlerName", handlerName)
        event.putString("data", data)
        return event
    }

    /**
     * Returning false keeps each event separate rather than letting it merge with a pending event
     * of the same kind, so every handler call arrives.
     */
    override fun canCoalesce(): Boolean {
        return false
    }

    companion object {
        const val EVENT_NAME = "topJavaScriptHandler"
    }

}
