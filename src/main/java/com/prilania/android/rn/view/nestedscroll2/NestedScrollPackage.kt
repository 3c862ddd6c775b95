/*
 * Registers one React Native view manager for the nested scroll view and adds no native modules.
 */
package com.prilania.android.rn.view.nestedscroll2

import com.prilania.shell.nativeview.nestedscroll2.LXRNNestedScrollView2Manager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class NestedScrollPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // Each call builds a new manager instance rather than returning a shared one.
        return listOf(LXRNNestedScrollView2Manager())
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }
}
