/*
 * A React Native package that registers no native modules and no view managers, for use wherever a
 * ReactPackage instance is needed without adding anything.
 */
package app.misarex

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

/**
 * 空的ReactPackage，不提供任何原生模块或视图管理器
 */
class EmptyReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Returns a new mutable list on each call, so a caller that adds to it doesn't affect
        // other callers.
        return arrayListOf()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View?, ReactShadowNode<*>?>> {
        return arrayListOf()
    }
}
