/*
 * React Native package that adds gesture handler support: one native module bound to the
 * application context, and view managers for the gesture root view and the button view. React
 * Native calls both factory methods when it collects the app's packages.
 */
package app.reactnative3

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager

class GestureHandlerPackage : ReactPackage {

  public override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // Each call builds a new module instance that holds the given context.
    return listOf<NativeModule>(RNGestureHandlerModule(reactContext))
  }

  public override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return listOf<ViewManager<*, *>>(RNGestureHandlerRootViewManager(), RNGestureHandlerButtonViewManager())
  }
}
