/*
 * Supplies the React Native host configuration as one shared instance. It holds the React packages
 * from RnHelper, a font-name-to-resource map, a dev-mode flag from a feature toggle, and a bundle
 * provider that sets each host's clearing policy. All of these are fixed when the instance is
 * built, and the accessors return them as they are.
 */
package com.velveria.oc.m01.app

import com.velveria.oc.m01.R
import com.velveria.oc.m01.rn.delegate.RnHelper
import com.facebook.react.ReactPackage
import com.prilania.android.config.FeatureToggle
import com.prilania.android.reactnative.ReactHostConfig
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import app.reactnative2.ClearPolicy
import app.reactnative2.JsBundleProvider

class ReactNativeConfigProvider private constructor() : ReactHostConfig {

    /**
     * Read once at construction, so later toggle changes do not reach isDevMode.
     */
    private val fullPackage = FeatureToggle.isFeatureEnabled("fullPackage")
    private val fontMap = HashMap<String, Int>()
    private val packages: List<ReactPackage>
    private val delegate: JsBundleProvider?

    init {
        fontMap["LICIUMFONT2022-BOLD"] = R.font.licium_bold
        fontMap["LICIUMFONT2022-MEDIUM"] = R.font.licium_medium
        fontMap["LICIUMFONT2022-REGULAR"] = R.font.licium_regular
        packages = RnHelper.getInstance().getReactPackages()
        // The host of the main bundle stays for the app's life; other hosts go on a memory warning.
        delegate = object : JsBundleProvider {
            // Only an exact "main" gets NEVER. A null or any other name, for example "profile",
            // gets ON_MEMORY_WARNING.
            override fun getJsBundleFile(moduleName: String?, jsBundleFile: String?) =
                if (moduleName == "main") ClearPolicy.NEVER else ClearPolicy.ON_MEMORY_WARNING
        }
    }

    override fun getPackages() = packages

    override fun getDelegate() = delegate

    override fun isDevMode(): Boolean {
        return fullPackage
    }

    /**
     * Returns the live fontMap rather than a copy, so changes made by callers persist in the
     * provider.
     */
    override fun getModuleIds(): HashMap<String, Int> {
        return fontMap
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Built eagerly when the companion initializes. Both the getter and the setter go through
         * PatchProxy, which can supply the value or block the assignment.
         */
        @JvmStatic
        var instance: ReactNativeConfigProvider = ReactNativeConfigProvider()
            get() {
                val patchProxyResult = PatchProxy.proxy(
                    arrayOf<Any?>(), this, changeQuickRedirect, false,
                    5001230, arrayOf<Class<*>>(), ReactNativeConfigProvider::class.java
                )
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as ReactNativeConfigProvider
                }
                return field
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(value), this, changeQuickRedirect, false,
                        5001231, arrayOf<Class<*>>(ReactNativeConfigProvider::class.java), Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                field = value
            }
    }
}
