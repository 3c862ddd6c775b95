/*
 * Delivers a script's string result from a web view to the React side as the topScriptResult
 * event.
 */
package app.react.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import webview.WebViewEvent

public class ScriptResultEvent(viewId: Int, val scriptId: String, val result: String) : Event<WebViewEvent>(viewId) {

    companion object {
        const val EVENT_NAME = "topScriptResult"
    }

    override fun getEventName(): String = EVENT_NAME

    private fun createEventData(): WritableMap {
        val map = Arguments.createMap()
        // The scriptId is sent along with the result so a listener can match each result to the
        // script it belongs to.
        map.putString("scriptId", scriptId)
        map.putString("result", result)
        return map
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, createEventData())
    }

}
