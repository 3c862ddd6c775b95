/*
 * Supplies the app's React Native package: createViewManagers hands back native view managers,
 * getModule builds a native module from its name, and getReactModuleInfoProvider describes the
 * module classes through their @ReactModule annotations. The info map and getModule are tied only
 * by name, so a class in the reflection list below needs a matching name case in getModule, or
 * asking for it yields null. Nothing is cached: every call makes new instances and a new map.
 */
package com.velveria.oc.m01.rn

import com.velveria.oc.m01.rn.module.LXAPPRNModule
import com.velveria.oc.m01.rn.module.LXAndroidKeyboardAdjust
import com.velveria.oc.m01.rn.module.LXBLEPileRNModule
import com.velveria.oc.m01.rn.module.LXCarSaleRNModule
import com.velveria.oc.m01.rn.module.LXCommunityRNModule
import com.velveria.oc.m01.rn.module.LXDigitalKeyPubProtocolRNModule
import com.velveria.oc.m01.rn.module.LXDigitalKeyRNModule
import com.velveria.oc.m01.rn.module.LXLocationRNModule
import com.velveria.oc.m01.rn.module.LXMaintenanceModule
import com.velveria.oc.m01.rn.module.LXMallRNModule
import com.velveria.oc.m01.rn.module.LXNativeRNModule
import com.velveria.oc.m01.rn.module.LXServeModule
import com.velveria.oc.m01.rn.module.LXStorageCacheModule
import com.velveria.oc.m01.rn.module.LXUserRNModule
import com.velveria.oc.m01.rn.module.LXUtilsRNModule
import com.velveria.oc.m01.rn.module.LXVehicleRNModule
import com.velveria.oc.m01.rn.view.video.LXRNVideoPlayerViewManager
import com.velveria.oc.m01.rn.view.video.LXRNVideoViewManager
import com.velveria.oc.m01.rn.view.webview.LXRNWebViewViewManager
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.henninghall.date_picker.DatePickerManager
import com.prilania.android.rn.view.camera.LXRNScannerManager
import com.prilania.android.rn.view.loading.LXLoadingViewManager
import com.prilania.android.rn.view.nestedscroll.LXRNNestedScrollContentViewManager
import com.prilania.android.rn.view.nestedscroll.LXRNNestedScrollHeaderViewManager
import com.prilania.android.rn.view.nestedscroll.LXRNNestedScrollViewManager
import com.prilania.android.rn.view.refresh.M01RefreshHeaderViewPackage
import com.prilania.shell.react.nativeview.page.LXReactPageViewManager
import com.prilania.android.rn.view.unity.LXUnityViewManger
import com.prilania.shell.nativeview.viewshot.LXRNViewShotManager
import com.prilania.shell.nativeview.longimage.LXRNLongImageViewManager
import com.prilania.shell.nativeview.pdf.LXRNPdfViewManager
import com.prilania.shell.react.module.LXFileBridgeModule
import com.prilania.shell.react.module.LXMediaBridgeModule
import com.prilania.bridge.impl.react.M01CustomerServiceBridgeModule

import logging3.AppLogger

class RNModulePackage : TurboReactPackage() {

    /**
     * Returns a new mutable list of 15 freshly built view managers on each call, in the order they
     * are added here; no manager instance is shared with earlier calls.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf<ViewManager<*, *>>().apply {
            add(LXLoadingViewManager())
            add(M01RefreshHeaderViewPackage())
            add(LXRNWebViewViewManager())
            add(LXRNVideoViewManager())
            add(LXRNVideoPlayerViewManager())
            add(LXRNScannerManager())
            add(DatePickerManager())
            add(LXRNViewShotManager())
            add(LXRNNestedScrollViewManager())
            add(LXRNNestedScrollHeaderViewManager())
            add(LXRNNestedScrollContentViewManager())
            add(LXReactPageViewManager())
            add(LXUnityViewManger())
            add(LXRNLongImageViewManager())
            add(LXRNPdfViewManager())
        }
    }

    /**
     * Matches the requested name against fixed strings and two NAME constants and constructs a new
     * module bound to the given context; for example "LXUtilRNModule" yields an LXUtilsRNModule
     * and "LXLocationModule" an LXLocationRNModule, so the matched string need not equal the class
     * name.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // Every request is logged, including names that end in null.
        AppLogger.debugFormat("getModule name:" + name)
        when (name) {
            "LXLocationModule" -> {
                return LXLocationRNModule(reactContext)
            }
            "LXStorageCacheModule" -> {
                return LXStorageCacheModule(reactContext)
            }
            "LXNativeRNModule" -> {
                return LXNativeRNModule(reactContext)
            }
            "LXUtilRNModule" -> {
                return LXUtilsRNModule(reactContext)
            }
            "LXUserRNModule" -> {
                return LXUserRNModule(reactContext)
            }
            "LXAndroidKeyboardAdjust" -> {
                return LXAndroidKeyboardAdjust(reactContext)
            }
            "LXAPPRNModule" -> {
                return LXAPPRNModule(reactContext)
            }
            "LXVehicleRNModule" -> {
                return LXVehicleRNModule(reactContext)
            }
            "LXBLEPileRNModule" -> {
                return LXBLEPileRNModule(reactContext)
            }
            "LXCommunityRNModule" -> {
                return LXCommunityRNModule(reactContext)
            }
            "LXCarSaleRNModule" -> {
                return LXCarSaleRNModule(reactContext)
            }
            "LXMaintenanceModule" -> {
                return LXMaintenanceModule(reactContext)
            }
            "LXMallRNModule" -> {
                return LXMallRNModule(reactContext)
            }
            "LXDigitalKeyRNModule" -> {
                return LXDigitalKeyRNModule(reactContext)
            }
            "LXDigitalKeyPubProtocolRNModule" -> {
                return LXDigitalKeyPubProtocolRNModule(reactContext)
            }
            "LXServeModule" -> {
                return LXServeModule(reactContext)
            }
            // These two cases take their keys from the modules' own NAME constants rather than
            // literals, so changing a constant changes which name matches.
            LXFileBridgeModule.NAME -> {
                return LXFileBridgeModule(reactContext)
            }
            LXMediaBridgeModule.NAME -> {
                return LXMediaBridgeModule(reactContext)
            }
            "LXCustomerServiceBridgeModule" -> {
                // The requested name differs from the class name here:
                // "LXCustomerServiceBridgeModule" builds an M01CustomerServiceBridgeModule.
                return M01CustomerServiceBridgeModule(reactContext)
            }
        }
        // Any name with no case, such as a misspelled one, falls through to null, meaning this
        // package does not provide that module.
        return null
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        // The lambda calls buildModuleInfoMap on each request, so the reflection scan and its
        // logging run again every time and a new map is returned.
        return ReactModuleInfoProvider {
            return@ReactModuleInfoProvider buildModuleInfoMap()
        }
    }

    companion object {
        // Builds the module info map from each module class's @ReactModule annotation.
        private fun buildModuleInfoMap(): Map<String, ReactModuleInfo> {
            // A HashMap, so the entries have no particular order; lookups go by module name.
            val reactModuleInfoMap: MutableMap<String, ReactModuleInfo> = HashMap()
            // 19 classes, the same set getModule can construct but in a different order; adding a
            // module means adding it here and as a case in getModule.
            val reactModuleList = arrayOf<Class<out NativeModule>>(
                LXAPPRNModule::class.java,
                LXBLEPileRNModule::class.java,
                LXCarSaleRNModule::class.java,
                LXCommunityRNModule::class.java,
                LXDigitalKeyPubProtocolRNModule::class.java,
                LXDigitalKeyRNModule::class.java,
                LXLocationRNModule::class.java,
                LXMaintenanceModule::class.java,
                LXMallRNModule::class.java,
                LXNativeRNModule::class.java,
                LXServeModule::class.java,
                LXStorageCacheModule::class.java,
                LXUserRNModule::class.java,
                LXUtilsRNModule::class.java,
                LXVehicleRNModule::class.java,
                LXAndroidKeyboardAdjust::class.java,
                LXFileBridgeModule::class.java,
                LXMediaBridgeModule::class.java,
                M01CustomerServiceBridgeModule::class.java
            )
            for (moduleClass in reactModuleList) {
                // Reads the annotation by reflection; getAnnotation returns null when the class
                // lacks @ReactModule or the annotation is not kept at runtime.
                var reactModule = moduleClass.getAnnotation(ReactModule::class.java)
                if (reactModule == null) {
                    AppLogger.errorFormat("getReactModuleInfoProvider reactModule is null:" + moduleClass)
                    break
                }
                // Debug log of every flag that is copied into the info entry below.
                AppLogger.debugFormat(
                    "reactModule.name:" + reactModule.name + ", moduleClass.name:"
                            + moduleClass.name + ",canOverrideExistingModule:" + reactModule
                        .canOverrideExistingModule + ",needsEagerInit:" + reactModule
                        .needsEagerInit + ",hasConstants:" + reactModule.hasConstants
                            + ",isCxxModule:" + reactModule.isCxxModule
                )
                // Keyed by the annotation's name, so two classes with the same name leave only the
                // later one; the class's own name is stored as the class name, and the last flag
                // is true only for classes that implement TurboModule.
                reactModuleInfoMap[reactModule.name] = ReactModuleInfo(
                    reactModule.name,
                    moduleClass.name,
                    reactModule.canOverrideExistingModule,
                    reactModule.needsEagerInit,
                    reactModule.hasConstants,
                    reactModule.isCxxModule,
                    TurboModule::class.java.isAssignableFrom(moduleClass)
                )
            }
            return reactModuleInfoMap
        }
    }


}
