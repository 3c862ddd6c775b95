package webview

import com.facebook.react.uimanager.events.Event

/**
 * The event type of the React Native web view (app.react.events: page loaded, script result, JS
 * handler call, content size change), each sent to JS for the view with the given tag.
 */
abstract class WebViewEvent(viewTag: Int) : Event<WebViewEvent>(viewTag)
