package app.react.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import webview.WebViewEvent

/**
 * A page of the RN web view failed to load; JS receives code, description and url as onLoadingError.
 */
class PageErrorEvent(viewId: Int, private val errorData: WritableMap) : Event<WebViewEvent>(viewId) {

    companion object {
        const val EVENT_NAME = "topLoadingError"
    }

    override fun getEventName(): String = EVENT_NAME

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, EVENT_NAME, errorData)
    }
}
