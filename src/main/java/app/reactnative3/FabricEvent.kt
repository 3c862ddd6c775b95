/*
 * Extension that dispatches a React Native event through the Fabric UI manager found for this
 * context.
 */
package app.reactnative3

import com.facebook.react.bridge.ReactContext
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.common.UIManagerType
import com.facebook.react.uimanager.events.Event

fun ReactContext.dispatchEvent2(event: Event<*>) {
    // The cast throws if the manager returned is not a FabricUIManager.
    val uiManager = UIManagerHelper.getUIManager(this, UIManagerType.FABRIC)
    (uiManager as FabricUIManager).eventDispatcher.dispatchEvent(event)
}
