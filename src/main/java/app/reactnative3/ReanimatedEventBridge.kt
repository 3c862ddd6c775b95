/*
 * Forwards React Native events to Reanimated's nodes manager, caching the Reanimated native module
 * after the first lookup from the context that succeeds.
 */
package app.reactnative3

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.Event
import com.swmansion.reanimated.ReanimatedModule

class ReanimatedEventBridge {

  private var reanimatedModule: ReanimatedModule? = null

  fun <T : Event<T>> dispatchEvent(
    event: T,
    reactApplicationContext: ReactContext
  ) {
    // The lookup is retried on every call while it still returns null.
    if (reanimatedModule == null) {
      reanimatedModule = reactApplicationContext.getNativeModule(ReanimatedModule::class.java)
    }
    if (reanimatedModule != null) {
      val nodesManager = reanimatedModule!!.nodesManager
      nodesManager?.onEventDispatch(event)
    }
  }
}
