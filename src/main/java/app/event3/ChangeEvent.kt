/*
 * React Native UI event carrying a WritableMap payload, delivered as onChange to the view
 * identified by its tag.
 */
package app.event3

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class ChangeEvent(viewTag: Int, event: WritableMap) : Event<ChangeEvent>(viewTag) {
    /**
     * Mutable; dispatch reads the current value, so replacing it before dispatch changes what is
     * sent.
     */
    var event: WritableMap = event


    private val eventPayload: WritableMap
        get() = event

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, eventPayload)
    }

    override fun getEventName(): String {
        return CHANGE_EVENT_NAME
    }
    companion object {
        const val CHANGE_EVENT_NAME = "onChange"
    }
}
