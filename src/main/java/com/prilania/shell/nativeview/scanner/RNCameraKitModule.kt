/*
 * A native module through which JavaScript asks a mounted camera view to capture. capture finds
 * the view by its tag on the UI queue thread. It then hands that view the options, converted to a
 * HashMap, along with the promise the view is to settle. Orientation codes are exported to
 * JavaScript and mirrored as companion constants.
 */
package com.prilania.shell.nativeview.scanner

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule

class RNCameraKitModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(
    reactContext
) {
    override fun getName() = "RNCameraKitModule"
    /**
     * These values must match the companion constants; for example, LANDSCAPE_LEFT is 1 on both
     * sides.
     */
    override fun getConstants()= mapOf(
        "PORTRAIT" to 0,
        "PORTRAIT_UPSIDE_DOWN" to 2,
        "LANDSCAPE_LEFT" to 1,
        "LANDSCAPE_RIGHT" to 3
    )

    companion object {
        const val PORTRAIT = 0
        const val PORTRAIT_UPSIDE_DOWN = 2
        const val LANDSCAPE_LEFT = 1
        const val LANDSCAPE_RIGHT = 3
    }

    @ReactMethod
    fun capture(options: ReadableMap, viewId: Int, promise: Promise) {
        val mUIManager =
            reactContext.getNativeModule(UIManagerModule::class.java)
        // The lookup and the capture call both run on the UI queue thread. If viewId does not name
        // an LXCameraView, or the lookup yields null, the cast throws and the promise is left
        // unsettled.
        reactContext.runOnUiQueueThread {
            val view = mUIManager?.resolveView(viewId)
            (view as LXCameraView).capture(options.toHashMap(), promise)
        }
    }
}
